/*
 * Delivers an AI result to the image AI fragment in two hops. The first hop receives an activity,
 * checks that it is neither finishing nor destroyed, and then asks ActivityTracker to run a second
 * callback built from the same fragment and result. The second hop ignores its argument and works
 * from fragment state. It runs only while the fragment is attached, then branches on the result
 * type: an image success starts an IO coroutine, errors reset generation and return to image
 * selection, and loading switches the UI to processing. When either check fails, the hop only
 * logs.
 */
package app.ai.result

import android.app.Activity
import app.dialogs.NotFoundDialog
import app.hooks.Logger2
import ads.result.AiEventImageSuccess
import ads.result.AiResult
import ads.result.CreditsErrorMessage
import ads.result.CreditsGranted
import ads.result.CreditsLoading
import ads.result.CustomResult
import ads.result.DependencyFactory
import ads.result.ErrorResult
import ads.result.SuccessResult
import app.lifecycle.ActivityTracker
import app.util2.AppUtils
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 checks the activity and re-posts itself in mode 1, which handles the AI result.
class AiResultCallback(val fragment: ImageAIFragment, val result: AiResult, val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Only mode 0 reads the argument, and it must be an Activity or the cast fails.
                val activity = arg as Activity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ActivityTracker.runWithActivity(AiResultCallback(fragment, result, 1))
                } else {
                    Logger2.log("ImageAIFragment", "AI callback: activity invalid, skipping handleAIResult")
                }
            }
            else -> {
                // Every branch below touches the fragment's binding, context, activity or
                // coroutine scope, so all of them wait on this attach check.
                if (fragment.isAdded) {
                    Logger2.log("ImageAIFragment", "AI callback: calling handleAIResult()")
                    Logger2.log("ImageAIFragment", "handleAIResult() called with result=$result")
                    when (result) {
                        is SuccessResult -> {
                            val success = result.success
                            Logger2.log("ImageAIFragment", "handleAISuccess() called with success=$success")
                            if (success is AiEventImageSuccess) {
                                val happyResult = success.bitmap
                                // The coroutine starts only when a context exists, and it gets
                                // that context together with the bitmap. The success path does not
                                // switch the UI state here.
                                fragment.context?.let {
                                    AppUtils.logMemoryUsage("ImageAIFragment_after_ai")
                                    fragment.coroutineScope.launch(Dispatchers.IO) { buildResultCoroutine(fragment, it, happyResult) }
                                }
                            } else if (success is CreditsGranted) {
                                // A CreditsGranted success only logs its details. Any other
                                // success type matches neither check and does nothing.
                                Logger2.log("ImageAIFragment", success.details.toString())
                            }
                        }
                        is ErrorResult -> {
                            val error = result.error
                            Logger2.log("ImageAIFragment", "handleAIError() called with error=$error")
                            // CreditsErrorMessage only logs. An error that is neither subtype
                            // skips this when but still reaches the reset below.
                            when (error) {
                                is CreditsErrorMessage -> {
                                    Logger2.log("AI Error", 0.toString())
                                }
                                is CustomResult -> {
                                    Logger2.log("ImageAIFragment", error.message)
                                    if (fragment.isAdded && fragment.activity != null) {
                                        fragment.activity?.let {
                                            // The dialog needs a live activity, so it is shown
                                            // only when the fragment still has one.
                                            NotFoundDialog(it, DependencyFactory(6)).show()
                                        }
                                    }
                                }
                            }
                            // Any error returns the UI to image selection, where a new start is allowed.
                            fragment.isGenerationStarted = false
                            fragment.switchUiState(ImageAiState.SELECT_IMAGE)
                        }
                        is CreditsLoading -> {
                            // Loading only changes the visible state and leaves
                            // isGenerationStarted alone. Any result type not listed here matches
                            // no branch and is dropped.
                            fragment.switchUiState(ImageAiState.PROCESSING_IMAGE)
                        }
                    }
                } else {
                    Logger2.log("ImageAIFragment", "AI callback: fragment not added anymore, skipping handleAIResult")
                }
            }
        }
    }
}
