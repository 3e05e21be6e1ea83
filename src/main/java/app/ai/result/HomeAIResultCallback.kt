/*
 * Applies an AiResult to the fragment in two stages, chosen by kind. Kind 0 receives an Activity
 * and, only if it is neither finishing nor destroyed, schedules a copy with kind 1 through
 * ActivityTracker.runWithContext. Kind 1 then acts only if the fragment is still added and
 * branches on the result. An image success replaces and processes the source bitmap, and a credits
 * error requests results again. A custom error resets the wizard and shows a dialog, and loading
 * switches the processing state on.
 */
package app.ai.result

import android.app.Activity
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import ads.result.AiResult
import ads.result.AiEventImageSuccess
import ads.result.CreditsErrorMessage
import ads.result.CreditsGranted
import ads.result.CreditsLoading
import ads.result.CustomResult
import ads.result.ErrorResult
import ads.result.SuccessResult
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.util2.AppUtils
import app.dialogs.NotFoundDialog
import ads.result.DependencyFactory

class HomeAIResultCallback(
    private val fragment: HomeAIFragment,
    private val result: AiResult,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val activity = o as Activity
                // This check keeps UI work off an activity that is closing or already gone.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    ActivityTracker.runWithContext(HomeAIResultCallback(fragment, result, 1))
                }
            }
            else -> {
                if (fragment.isAdded) {
                    when (result) {
                        is SuccessResult -> {
                            val success = result.success
                            when (success) {
                                is AiEventImageSuccess -> {
                                    val bmp = success.bitmap
                                    // The old source bitmap is recycled before the new one is
                                    // stored, so its memory is released rather than held alongside
                                    // the new image.
                                    AppUtils.recycleBitmap(fragment.sourceBitmap, "HomeAIFragment")
                                    fragment.sourceBitmap = bmp
                                    AppUtils.logMemoryUsage("HomeAIFragment")
                                    fragment.processImage(bmp)
                                }
                                is CreditsGranted -> {
                                    // A credits grant changes no UI; only the amount is logged.
                                    val amount = success.amount.toString()
                                    Logger2.log("AI Error", amount)
                                }
                            }
                        }
                        is ErrorResult -> {
                            val error = result.error
                            when (error) {
                                is CreditsErrorMessage -> {
                                    // A credits error calls requestAiResults again and then logs
                                    // the value 0.
                                    fragment.requestAiResults()
                                    val log = 0.toString()
                                    Logger2.log("AI Error", log)
                                }
                                is CustomResult -> {
                                    // Resets the wizard and shows the error dialog
                                    fragment.setProcessingState(false)
                                    // Step 1 plus cleared bitmap and selections puts the wizard
                                    // back to its starting state, with the result view hidden and
                                    // the toolbar shown.
                                    fragment.setStep(1)
                                    fragment.sourceBitmap = null
                                    fragment.selectedRoom = null
                                    fragment.selectedStyle = null
                                    fragment.selectedPalette = null
                                    ToolbarHelper.showToolbar()
                                    fragment.setResultVisible(false)
                                    Logger2.log("AI Error", error.message)
                                    if (fragment.isAdded && fragment.activity != null) {
                                        fragment.activity?.let { NotFoundDialog(it, DependencyFactory(6)).show() }
                                    }
                                }
                            }
                        }
                        is CreditsLoading -> {
                            // Loading only switches the processing state on; in this class, only
                            // the CustomResult branch switches it off again.
                            fragment.setProcessingState(true)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
