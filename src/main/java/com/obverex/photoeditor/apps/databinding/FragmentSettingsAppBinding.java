/*
 * Exposes the fragment_settings_app layout as typed fields: a RelativeLayout root with ten
 * required children, namely seven LinearLayout rows, two TextViews and one RoundedImageView.
 * Callers get an instance from bind, called directly on an inflated view, or from an inflate
 * overload. Each overload loads the layout detached, attaches it to a parent when asked and then
 * calls bind. bind looks up the children in declaration order and either returns the binding or
 * throws a NullPointerException carrying the resource name of the first id not found.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.RoundedImageView;

import views.ViewFinder;

public final class FragmentSettingsAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appSettingAdChoicesLayout;

  /**
   * Typed as a LinearLayout despite its name, so the layout must use a LinearLayout under this id
   * for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayout appSettingCheckUpdatesButton;

  @NonNull
  public final LinearLayout appSettingLicenseLayout;

  @NonNull
  public final LinearLayout appSettingRateLayout;

  @NonNull
  public final LinearLayout appSettingShareLayout;

  @NonNull
  public final LinearLayout appSettingSubsLayout;

  @NonNull
  public final LinearLayout appSettingTermsPrivacyLayout;

  @NonNull
  public final TextView appSettingTextview;

  @NonNull
  public final TextView appSettingVersion;

  /**
   * Looked up under app_splash_imageView, the one id here with mixed casing, and cast to
   * RoundedImageView in bind.
   */
  @NonNull
  public final RoundedImageView appSplashImageView;

  private FragmentSettingsAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appSettingAdChoicesLayout,
      @NonNull LinearLayout appSettingCheckUpdatesButton,
      @NonNull LinearLayout appSettingLicenseLayout, @NonNull LinearLayout appSettingRateLayout,
      @NonNull LinearLayout appSettingShareLayout, @NonNull LinearLayout appSettingSubsLayout,
      @NonNull LinearLayout appSettingTermsPrivacyLayout, @NonNull TextView appSettingTextview,
      @NonNull TextView appSettingVersion, @NonNull RoundedImageView appSplashImageView) {
    this.rootView = rootView;
    this.appSettingAdChoicesLayout = appSettingAdChoicesLayout;
    this.appSettingCheckUpdatesButton = appSettingCheckUpdatesButton;
    this.appSettingLicenseLayout = appSettingLicenseLayout;
    this.appSettingRateLayout = appSettingRateLayout;
    this.appSettingShareLayout = appSettingShareLayout;
    this.appSettingSubsLayout = appSettingSubsLayout;
    this.appSettingTermsPrivacyLayout = appSettingTermsPrivacyLayout;
    this.appSettingTextview = appSettingTextview;
    this.appSettingVersion = appSettingVersion;
    this.appSplashImageView = appSplashImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attach, so the caller must place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. The addView below
    // attaches when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that child's id, so the error after the
    // block names exactly the absent view. A found child of an unexpected type throws
    // ClassCastException at its cast.
    missingId: {
      id = R.id.app_setting_ad_choices_layout;
      LinearLayout appSettingAdChoicesLayout =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingAdChoicesLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_check_updates_button;
      LinearLayout appSettingCheckUpdatesButton =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingCheckUpdatesButton == null) {
        break missingId;
      }

      id = R.id.app_setting_license_layout;
      LinearLayout appSettingLicenseLayout =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingLicenseLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_rate_layout;
      LinearLayout appSettingRateLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingRateLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_share_layout;
      LinearLayout appSettingShareLayout =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingShareLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_subs_layout;
      LinearLayout appSettingSubsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingSubsLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_terms_privacy_layout;
      LinearLayout appSettingTermsPrivacyLayout =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (appSettingTermsPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_textview;
      TextView appSettingTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (appSettingTextview == null) {
        break missingId;
      }

      id = R.id.app_setting_version;
      TextView appSettingVersion = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (appSettingVersion == null) {
        break missingId;
      }

      id = R.id.app_splash_imageView;
      RoundedImageView appSplashImageView =
          (RoundedImageView) ViewFinder.findChildViewById(id, rootView);
      if (appSplashImageView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here and not at the start.
      return new FragmentSettingsAppBinding((RelativeLayout) rootView, appSettingAdChoicesLayout,
          appSettingCheckUpdatesButton, appSettingLicenseLayout, appSettingRateLayout,
          appSettingShareLayout, appSettingSubsLayout, appSettingTermsPrivacyLayout,
          appSettingTextview, appSettingVersion, appSplashImageView);
    }
    // Example: if the first six rows resolve but app_setting_terms_privacy_layout does not, id
    // holds that id and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
