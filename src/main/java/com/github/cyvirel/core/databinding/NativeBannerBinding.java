/*
 * Binds the native_banner layout, whose LinearLayout root is also exposed as nativeRoot. bind
 * looks up the app icon, body, call-to-action, headline and privacy icon in that order and stops
 * at the first one absent. inflate creates the tree and hands it to bind, so both paths end with
 * the same checks.
 */
package com.github.cyvirel.core.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.cyvirel.core.R;

public final class NativeBannerBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final ImageView adAppIcon;
	@NonNull
	public final TextView adBody;
	@NonNull
	public final TextView adCallToAction;
	@NonNull
	public final TextView adHeadline;
	@NonNull
	public final ImageView adPrivacyIcon;
	@NonNull
	public final LinearLayout nativeRoot;

	private NativeBannerBinding(
			@NonNull LinearLayout rootView,
			@NonNull ImageView adAppIcon,
			@NonNull TextView adBody,
			@NonNull TextView adCallToAction,
			@NonNull TextView adHeadline,
			@NonNull ImageView adPrivacyIcon,
			@NonNull LinearLayout nativeRoot
	) {
		this.rootView = rootView;
		this.adAppIcon = adAppIcon;
		this.adBody = adBody;
		this.adCallToAction = adCallToAction;
		this.adHeadline = adHeadline;
		this.adPrivacyIcon = adPrivacyIcon;
		this.nativeRoot = nativeRoot;
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static final NativeBannerBinding bind(@NonNull View view) {
		// Each found view lets the next lookup run, and the identifier variable is overwritten
		// before each one, so on failure it names the first missing view. For example, if ad_body
		// is absent, ad_call_to_action is never searched and the message names ad_body.
		int id = R.id.ad_app_icon;
		ImageView adAppIcon = (ImageView) ViewBindingFinder.findChildViewById(id, view);
		if (adAppIcon != null) {
			id = R.id.ad_body;
			TextView adBody = (TextView) ViewBindingFinder.findChildViewById(id, view);
			if (adBody != null) {
				id = R.id.ad_call_to_action;
				TextView adCallToAction = (TextView) ViewBindingFinder.findChildViewById(id, view);
				if (adCallToAction != null) {
					id = R.id.ad_headline;
					TextView adHeadline = (TextView) ViewBindingFinder.findChildViewById(id, view);
					if (adHeadline != null) {
						id = R.id.ad_privacy_icon;
						ImageView adPrivacyIcon = (ImageView) ViewBindingFinder.findChildViewById(id, view);
						if (adPrivacyIcon != null) {
							// The root cast happens only after all five lookups succeed, so a
							// missing child is reported before a wrong root type.
							LinearLayout nativeRoot = (LinearLayout) view;
							return new NativeBannerBinding(
									nativeRoot,
									adAppIcon,
									adBody,
									adCallToAction,
									adHeadline,
									adPrivacyIcon,
									nativeRoot
							);
						}
					}
				}
			}
		}

		// Missing views are reported as a NullPointerException carrying the resource name, not as
		// a null return.
		String resourceName = view.getResources().getResourceName(id);
		String message = "Missing required view with ID: ".concat(resourceName);
		throw new NullPointerException(message);
	}

	@NonNull
	public static final NativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static final NativeBannerBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// Inflating with attachToParent false lets the parent supply layout parameters; the
		// optional addView afterwards requires a non-null parent.
		View view = inflater.inflate(R.layout.native_banner, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}
}
