package app.splash

import app.hooks.Logger2
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.github.cyvirel.utils.setting.ConsentCheckResult
import consent.CheckErrorResult
import consent.GoogleConsentResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Handles the result of consent check
 */
internal class ConsentResultHandler(
    private val done: BooleanRef,
    private val continuation: Continuation<Unit>,
    private val activity: SplashActivity,
    private val onResult: (Boolean) -> Unit
) : (ConsentCheckResult) -> Unit {

    /**
     * Both branches resume at most once through the shared done flag, because resuming a
     * suspendCoroutine continuation twice throws IllegalStateException.
     */
    override fun invoke(check: ConsentCheckResult) {
        when (check) {
            is GoogleConsentResult -> {
                // Build task completed timing
                activity.recordTaskTiming(TaskStatus.Done, TaskName.InitConsent)

                val consentPassed = check.canRequestAds
                SplashActivity.logSplash("Check Consent dialog completed, canRequestAds: ${check.canRequestAds}")

                // send checkpoint user passed google consent
                activity.sendEvent("user_passed_google_consent")

                // Ask for consent on the splash before the ads start when it is not given yet
                // (SPLASH type consent); once given, the ads load at once
                val shouldLoadInters = !consentPassed &&
                        (activity._appType as? AdsConfig)?.showS1 == true &&
                        (activity._appType as? AdsConfig)?.consentType == ConsentType.SPLASH

                // onResult runs before the resume, so whatever it starts is already under way when
                // the waiting splash step continues.
                onResult(shouldLoadInters)

                if (!done.element) {
                    done.element = true
                    continuation.resume(Unit)
                }
            }

            is CheckErrorResult -> {
                // Continue even if consent dialog fails
                if (!done.element) {
                    done.element = true
                    continuation.resume(Unit)
                }

                // On error the continuation is resumed first, so the log and the failed timing are
                // recorded after the splash flow has moved on.
                Logger2.error("ADH_CommonSplash", "Consent check error: ${check.errorMessage}")
                activity.recordTaskTiming(TaskStatus.Failure, TaskName.InitConsent)
            }
        }
    }
}
