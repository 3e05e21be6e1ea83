/*
 * Holds the settings for the SDK's view: the public key and paywall setup must be given, while the
 * access level and loading screen fall back to defaults.
 */
package com.github.selnodex.data

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.github.selnodex.R

/**
 * The resource annotations let lint flag ids of the wrong resource type at build time.
 */
@Keep
data class SelnodexViewConfig(
  val publicSdkKey: String,
  val onboardingPaywallConfiguration: OnboardingPaywallConfiguration,
  val accessLevelKey: String = "premium",
  @RawRes val progressAnimation: Int = R.raw.loading_anim,
  @StringRes val progressText: Int = com.github.cyvirel.utils.R.string.adh_app_is_launching,
  @DrawableRes val progressViewBackground: Int = R.drawable.bg_loading,
)
