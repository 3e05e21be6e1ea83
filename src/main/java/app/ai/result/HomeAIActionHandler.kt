/*
 * Dispatches one of several callbacks for the AI home screen, chosen by the kind given at
 * construction, and always returns Unit so it fits an (Any?) -> Any slot. Kind 0 starts cropping
 * on a background coroutine. Kind 1 reacts to a crop-done flag. Kind 2 hands an AiResult to
 * HomeAIResultCallback once an activity is available, and kind 3 handles back navigation. Any
 * other kind shows its argument as a toast. Every branch reads or changes state held on the
 * fragment, such as its step, selections and bitmaps.
 */
package app.ai.result

import android.view.View
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import ads.result.AiResult
import app.lifecycle.ActivityTracker
import app.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The argument o is cast differently for each kind: Boolean for 1, AiResult for 2 and String for
 * the fallback, while kinds 0 and 3 ignore it; a value of the wrong type for the kind throws
 * ClassCastException.
 */
class HomeAIActionHandler(private val fragment: HomeAIFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // A null crop stops here with a toast and leaves the confirm button enabled, so
                // the user can try again.
                val cropped = fragment.binding.appCropImageView.getCroppedImage()
                if (cropped == null) {
                    fragment.activity?.let {
                        ToastUtils.showToast(it, fragment.getString(R.string.app_image_not_found_please_try_again))
                    }
                } else {
                    // The button is disabled and its label swapped for a progress indicator, so
                    // another tap cannot start a second crop while the task runs.
                    fragment.binding.appCropConfirmButton.setEnabled(false)
                    fragment.binding.appCropConfirmButton.setText("")
                    fragment.binding.appCropConfirmProgress.setVisibility(View.VISIBLE)
                    // The IO task gets only a weak reference to the context, so the running task
                    // does not keep that context alive.
                    val ctxRef = java.lang.ref.WeakReference(fragment.getContext())
                    fragment.coroutineScopeHolder.launch(Dispatchers.IO) { CropBitmapTask(ctxRef, cropped, fragment).execute() }
                }
            }
            1 -> {
                // The fragment may have detached before this callback arrives, so all work is
                // skipped unless it is still added; false means the crop was not done and the
                // screen is popped.
                val doneCrop = o as Boolean
                if (fragment.isAdded) {
                    if (doneCrop) {
                        // Fallback order: if the result view is hidden, generation starts;
                        // otherwise a stored result is shown again, else the source bitmap is
                        // reprocessed, else the screen is put in processing state with the toolbar
                        // hidden.
                        if (!fragment.resultVisible) {
                            fragment.generateImage()
                        } else {
                            val res = fragment.resultData
                            if (res != null) fragment.showResult(res)
                            else {
                                val bmp = fragment.sourceBitmap
                                if (bmp != null) fragment.processImage(bmp)
                                else {
                                    fragment.setProcessingState(true)
                                    ToolbarHelper.hideToolbar()
                                }
                            }
                        }
                    } else {
                        fragment.navController.popBackStack()
                    }
                }
            }
            2 -> {
                val aiRes = o as AiResult
                if (fragment.isAdded) {
                    // The result is forwarded with kind 0, so HomeAIResultCallback first checks
                    // that the activity is alive before it touches the fragment.
                    ActivityTracker.runWithActivity(HomeAIResultCallback(fragment, aiRes, 0))
                }
            }
            3 -> {
                // Back: closes the result view, then the crop view, then goes one step back
                if (fragment.binding.appResultView.root.visibility == View.VISIBLE) {
                    fragment.setResultVisible(false)
                    fragment.setStep(1)
                    ToolbarHelper.showToolbar()
                    fragment.updateStepUi()
                } else if (fragment.binding.appCropContainer.visibility == View.VISIBLE) {
                    // The crop bitmap is recycled and its field cleared before the crop view
                    // hides, which frees its memory and leaves no reference to a recycled bitmap.
                    fragment.cropBitmap?.recycle()
                    fragment.cropBitmap = null
                    fragment.setCropVisible(false)
                    fragment.setStep(1)
                    fragment.updateStepUi()
                } else {
                    // Example: at step 3, back clears the room, style and palette and goes to step
                    // 2, while at step 1 it leaves the screen.
                    val currentStep = fragment.step
                    if (currentStep == 1) fragment.navController.popBackStack()
                    else {
                        fragment.selectedRoom = null
                        fragment.selectedStyle = null
                        fragment.selectedPalette = null
                        fragment.setStep(currentStep - 1)
                        fragment.updateStepUi()
                    }
                }
            }
            else -> {
                val msg = o as String
                fragment.activity?.let { ToastUtils.showToast(it, msg) }
            }
        }
        return Unit
    }
}
