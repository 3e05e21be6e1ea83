/*
 * Implements a one-argument callback that runs in one of two modes, chosen by the constructor
 * used. The fragment constructor (mode 0) takes a yes/no load decision and then starts generation,
 * reshows a result or hides the prompt helper. The function constructor (mode 1) takes a consent
 * check result and either calls the function at once or starts the consent flow. Both modes return
 * Unit.
 */
package app.imagegen.detail

import app.dispatch2.TaskRunnable
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import com.github.cyvirel.utils.setting.ConsentCheckResult
import consent.ConsentCallbacks
import consent.ConsentUtils
import consent.GoogleConsentResult
import consent.ShowResultIdle

class ConsentAwareCallback private constructor(private val mode: Int, private val flag: Boolean, private val target: Any) : (Any?) -> Any {

    constructor(fragment: ImageGenerationFragment, shouldStartGeneration: Boolean) : this(0, shouldStartGeneration, target = fragment)

    constructor(fragmentOnAccessCheck: (Any?) -> Any?, force: Boolean) : this(1, force, target = fragmentOnAccessCheck)

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val fragment = target as ImageGenerationFragment
                val canLoad = value as Boolean
                // A fragment that is no longer added gets no UI changes at all.
                if (!fragment.isAdded) return Unit
                if (canLoad) {
                    fragment.stopAllPreviewVideos()
                    // No second generation starts while one is running. The last result stored by
                    // ImageGenerationObserver mode 7 is shown instead, or the processing screen if
                    // no result exists yet.
                    if (!fragment.isGenerating) {
                        fragment.startProcessing(flag)
                    } else {
                        val lastResult = fragment.lastResult
                        if (lastResult != null) {
                            fragment.showResult(lastResult)
                        } else {
                            fragment.setScreenState(ImageGenerationStep.PROCESSING_IMAGE)
                        }
                    }
                } else {
                    fragment.promptHelper?.hide()
                }
                return Unit
            }

            else -> {
                val fragmentOnAccessCheck = target as (Any?) -> Any
                val result = value as ConsentCheckResult
                val googleResult = result as? GoogleConsentResult
                // Only a GoogleConsentResult with consentRequired false skips the flow, and only
                // when flag is false. A non-Google result gives googleResult null, so null ==
                // false is false and the full path runs. A true force also always takes the full
                // path.
                val googleConsentNotRequired = googleResult?.consentRequired == false && !flag
                if (googleConsentNotRequired) {
                    Logger2.debug("ADH_ConsentUtils", "google consent: not required")
                    fragmentOnAccessCheck.invoke(ShowResultIdle.EMPTY)
                    return Unit
                }
                // Otherwise the callback is posted to ConsentUtils.handler to run 15000 ms later,
                // and it is also handed, wrapped, to the consent flow that ActivityTracker runs
                // with the current activity.
                val callbackOnce = TaskRunnable(fragmentOnAccessCheck, 9)
                ConsentUtils.handler.postDelayed(callbackOnce, 15000L)
                val consentCallback = CallbackAdapter(3, fragmentOnAccessCheck)
                ActivityTracker.runWithActivity(ConsentCallbacks(consentCallback, 3))
                return Unit
            }
        }
    }
}
