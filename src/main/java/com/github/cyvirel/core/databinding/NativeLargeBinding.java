/*
 * Wraps the native_large layout in typed fields. inflate creates the tree detached from the
 * parent, optionally adds it, then calls bind. bind demands nine children in a fixed order and
 * casts the outer view to RelativeLayout only once all nine are found. Callers use getRoot() for
 * the outer view and nativeRoot for the inner ConstraintLayout.
 */
package com.github.cyvirel.core.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.cyvirel.core.R;

/**
 * Binds native_large: a RelativeLayout root wrapping a ConstraintLayout found by R.id.native_root,
 * so rootView and nativeRoot are different views.
 */
public final class NativeLargeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;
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

	private NativeLargeBinding(
			@NonNull RelativeLayout rootView,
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
	public RelativeLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static final NativeLargeBinding bind(@NonNull View view) {
		// Lookups go ad, ad_app_icon, ad_body, ad_call_to_action, ad_headline, ad_image,
		// ad_privacy_icon, main_layout, native_root; id is updated before each, so the thrown
		// message names the first one missing.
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
									LinearLayout mainLayout = (LinearLayout) ViewBindingFinder.findChildViewById(id, view);
									if (mainLayout != null) {
										// This is the only binding in this set that looks up
										// native_root; a layout lacking that child fails with the
										// native_root name even when the other eight views exist.
										id = R.id.native_root;
										ConstraintLayout nativeRoot = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, view);
										if (nativeRoot != null) {
											// Casting last means a wrong root type surfaces as
											// ClassCastException only after every child is
											// present.
											RelativeLayout rootView = (RelativeLayout) view;
											return new NativeLargeBinding(
													rootView,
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
		}

		// Reached when any of the nine lookups returned null; getResourceName throws
		// Resources.NotFoundException instead if the identifier is unknown to the view's
		// resources.
		String resourceName = view.getResources().getResourceName(id);
		String message = "Missing required view with ID: ".concat(resourceName);
		throw new NullPointerException(message);
	}

	@NonNull
	public static final NativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
		// Shortcut with no parent: the view gets no parent layout parameters and is not attached.
		return inflate(inflater, (ViewGroup) null, false);
	}

	@NonNull
	public static final NativeLargeBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// The inflater never attaches the view; attachment, if requested, is done by addView
		// before binding, so parent must be non-null when attachToParent is true.
		View view = inflater.inflate(R.layout.native_large, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}
}
