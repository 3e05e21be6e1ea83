package com.obverex.photoeditor.apps.ui.activities

import app.preference.defaults.AppHolder
import app.preference.defaults.LongDefault
import app.preference.defaults.PreferenceType
import app.remoteconfig.RemoteConfig

/**
 * Due until onboarding has been shown once (it writes onboarding_last_shown_time); the remote
 * onboarding_frequency "none" (the app's default) never shows it again, any other frequency does.
 */
val showsOnboardingIfNoPreCommon: Boolean
    get() = AppHolder.getPreference("onboarding_last_shown_time", LongDefault(), PreferenceType.DEFAULT) == 0L ||
        RemoteConfig.getInstance().getString("onboarding_frequency") != "none"
