/*
 * Runs the splash start-up sequence: a progress run from 0 to 10, then a premium check that
 * decides whether ad setup is skipped. Remote config starts at once, while the consent check is
 * created lazily. For non-premium users both are awaited, then progress moves to 30 to 40 and
 * AppLovin init is launched. The app-type step, splash start step and Adjust init are launched in
 * both cases without waiting.
 */
package app.splash

import app.hooks.Logger2
import app.step.AppFlowStep
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.facebook.internal.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.premium.PremiumState

internal suspend inline fun InitDependenciesCoroutine(scope: CoroutineScope, activity: SplashActivity) {
    SplashActivity.logSplash("Starting dependencies initialization")
    activity.startInitCoroutine(
        0,
        10,
        200L
    )

    val isPremium = PremiumState.isPremium()

    val showOnboardingFinish = x_2.J(
        AppFlowStep.ONBOARDING_FINISH
    ).enabled

    activity._appType
    activity._appType

    // Premium users skip ad setup, and the splash navigates on at once.
    val skipAdInit = if (isPremium) {
        true
    } else {
        activity._appType as AdsConfig
        false
    }

    Logger2.debug(
        "ADH_CommonSplash",
        "waitPaywallLoading: false, skipAdInit: $skipAdInit"
    )

    if (skipAdInit) {
        activity.navigateNext()
    }

    val j = scope.async {
        RemoteConfigCoroutine(this, activity)
    }
    // LAZY holds the consent check until start(); when skipAdInit is true, this code never starts
    // it.
    val j2 = scope.async(start = CoroutineStart.LAZY) {
        ConsentCoroutine(this, activity)
    }

    if (!skipAdInit) {
        j2.start()

        // AppLovin init begins only after both remote config and consent have resumed.
        awaitAll(j, j2)

        activity.startInitCoroutine(
            30,
            40,
            200L
        )

        scope.launch { ApplovinInitCoroutine(activity) }
    }
    scope.launch(block = SplashAppTypeCoroutine(activity, showOnboardingFinish, null) as suspend CoroutineScope.() -> Unit)
    scope.launch(block = SplashStartCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    scope.launch { AdjustInitCoroutine(activity) }
}
