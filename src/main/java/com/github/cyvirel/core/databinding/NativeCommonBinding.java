/*
 * Binds the native_common layout: a ConstraintLayout root that is also exposed as nativeRoot, plus
 * an ad label, app icon, body, call-to-action, headline, image, privacy icon and a LinearLayout
 * main area. inflate creates the tree without attaching it and passes it to bind. bind checks all
 * eight children in turn before building the binding, so a binding is returned only when every
 * field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.cyvirel.core.R;

public final class NativeCommonBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final TextView ad;
	@NonNull
	public final ImageView adAppIcon;
	@NonNull
	public final TextView adBody;
	@NonNull
	public final TextView adCallToAction;
	@NonNull
	public final TextView adHeadline;
	@NonNull
	public final ImageView adImage;
	@NonNull
	public final ImageView adPrivacyIcon;
	@NonNull
	public final LinearLayout mainLayout;
	@NonNull
	public final ConstraintLayout nativeRoot;

	private NativeCommonBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull TextView ad,
			@NonNull ImageView adAppIcon,
			@NonNull TextView adBody,
			@NonNull TextView adCallToAction,
			@NonNull TextView adHeadline,
			@NonNull ImageView adImage,
			@NonNull ImageView adPrivacyIcon,
			@NonNull LinearLayout mainLayout,
			@NonNull ConstraintLayout nativeRoot
	) {
		this.rootView = rootView;
		this.ad = ad;
		this.adAppIcon = adAppIcon;
		this.adBody = adBody;
		this.adCallToAction = adCallToAction;
		this.adHeadline = adHeadline;
		this.adImage = adImage;
		this.adPrivacyIcon = adPrivacyIcon;
		this.mainLayout = mainLayout;
		this.nativeRoot = nativeRoot;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static final NativeCommonBinding bind(@NonNull View view) {
		// The eight lookups run in field order and id is reassigned before each, so a failure
		// reports the first absent child. For example, with adImage missing the message names
		// ad_image, and the privacy icon and main layout are never searched.
		int id = R.id.ad;
		TextView ad = (TextView) ViewBindingFinder.findChildViewById(id, view);
		if (ad != null) {
			id = R.id.ad_app_icon;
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
							id = R.id.ad_image;
							ImageView adImage = (ImageView) ViewBindingFinder.findChildViewById(id, view);
							if (adImage != null) {
								id = R.id.ad_privacy_icon;
								ImageView adPrivacyIcon = (ImageView) ViewBindingFinder.findChildViewById(id, view);
								if (adPrivacyIcon != null) {
									id = R.id.main_layout;
									// mainLayout must be a LinearLayout; a view of another class
									// under main_layout throws ClassCastException here rather than
									// the missing-view error.
									LinearLayout mainLayout = (LinearLayout) ViewBindingFinder.findChildViewById(id, view);
									if (mainLayout != null) {
										// Unlike NativeLargeBinding, no separate native_root
										// lookup is made; the inflated root itself is the
										// ConstraintLayout.
										ConstraintLayout nativeRoot = (ConstraintLayout) view;
										return new NativeCommonBinding(
												nativeRoot,
												ad,
												adAppIcon,
												adBody,
												adCallToAction,
												adHeadline,
												adImage,
												adPrivacyIcon,
												mainLayout,
												nativeRoot
										);
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when some lookup returned null; getResourceName turns id into the full
		// resource name used in the message.
		String resourceName = view.getResources().getResourceName(id);
		String message = "Missing required view with ID: ".concat(resourceName);
		throw new NullPointerException(message);
	}

	@NonNull
	public static final NativeCommonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static final NativeCommonBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// attachToParent is not passed to the inflater. When it is true the view is added
		// afterwards, which needs a non-null parent; a null parent with false gives a view without
		// parent-derived layout parameters.
		View view = inflater.inflate(R.layout.native_common, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}
}
