package com.obverex.photoeditor.apps.ui.activities

import com.facebook.internal.x_2
import stages.AppStage

/** True until the onboarding has been finished once; the splash then opens Main instead. */
val showsOnboardingIfNoPreCommon: Boolean
    get() = !x_2.J(AppStage.ONBOARDING_FINISH).enabled
