/*
 * Routes results from many async sources into the ImageAIFragment, with resultType, fixed at
 * construction, deciding how obj is cast and handled. The types cover error messages,
 * image-loading resources, crop confirmation, premium-dialog outcomes, AI generation results and
 * age picks. Each branch casts obj without a check, so a value of the wrong type throws
 * ClassCastException. Implementing (Any?) -> Unit lets an instance be passed wherever a plain
 * function callback is expected.
 */
package app.ai.result

import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.Resource
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import ads.result.AiResult
import app.hooks.AppLogger
import app.lifecycle.ActivityTracker
import app.core.BarsUtils
import app.adapters.AgeOption
import app.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class AiImageResultCallback(
    private val fragment: ImageAIFragment, 
    private val resultType: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (resultType) {
            0 -> {
                val message = obj as String
                fragment.viewModel.postError(message)
            }
            1 -> {
                val resource = obj as Resource<*>
                // Loading is ignored, so the screen keeps its current state until Error or Success
                // arrives.
                if (resource is Resource.Loading) {
                    return
                }
                if (resource is Resource.Error) {
                    // On error the UI returns to image selection first, and a toast then shows
                    // only if there is a message and the fragment still has an activity.
                    fragment.switchUiState(ImageAiState.SELECT_IMAGE)
                    val message = resource.message
                    if (message != null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            ToastUtils.showToast(activity, message)
                        }
                    }
                } else if (resource is Resource.Success) {
                    val data = resource.data as ImageData?
                    if (data == null) {
                        val activity = fragment.activity
                        if (activity != null) {
                            ToastUtils.showToast(activity, fragment.getString(R.string.app_image_not_found_please_try_again))
                        }
                    } else {
                        // The URI is stored before the following check, so it stays set even when
                        // that check skips loading the preview.
                        fragment.selectedImageUri = data.image
                        if (!android.support.v4.media.session.b_2.h(fragment)) {
                            val context = fragment.context
                            if (context != null) {
                                BarsUtils.loadImage(
                                    context, 
                                    fragment.binding.appDetailBase.appSelectPhotoImageview, 
                                    data.image
                                )
                                // The state moves to preview only when a context was available to
                                // load the image.
                                fragment.switchUiState(ImageAiState.PREVIEW_IMAGE)
                            }
                        }
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val isConfirmed = obj as Boolean
                val croppedBitmap = fragment.binding.appCropImageView.getCroppedImage()
                if (croppedBitmap == null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        ToastUtils.showToast(activity, fragment.getString(R.string.app_image_not_found_please_try_again))
                    }
                } else {
                    // The button is disabled and its text cleared while the progress bar shows (0
                    // is View.VISIBLE), so it cannot be tapped again during the save.
                    fragment.binding.appCropConfirmButton.isEnabled = false
                    fragment.binding.appCropConfirmButton.text = ""
                    fragment.binding.appCropConfirmProgress.visibility = 0
                    // Only a weak reference to the context is captured for the IO coroutine, so
                    // the save does not keep the context alive.
                    val weakContext = WeakReference(fragment.context)
                    val coroutineScope = fragment.coroutineScope
                    coroutineScope.launch(Dispatchers.IO) {
                        saveBitmapToUriCoroutine(weakContext, croppedBitmap, fragment)
                    }
                }
            }
            3 -> {
                val success = obj as Boolean
                AppLogger.log("ImageAIFragment", "generateByPremiumDialog.onResult() called, success=$success")
                if (success) {
                    // If generation has not started, as after click action 2 clears the flag,
                    // success starts it. Otherwise a stored result is shown, or the processing
                    // screen is restored while waiting.
                    if (!fragment.isGenerationStarted) {
                        fragment.startGeneration()
                    } else {
                        val resultData = fragment.resultData
                        if (resultData != null) {
                            fragment.showResult(resultData)
                        } else {
                            fragment.switchUiState(ImageAiState.PROCESSING_IMAGE)
                        }
                    }
                } else {
                    // A false outcome leaves the screen by popping the back stack.
                    fragment.navController.popBackStack()
                }
            }
            4 -> {
                val result = obj as AiResult
                val isAdded = fragment.isAdded
                AppLogger.log("ImageAIFragment", "AIManager.generateImage callback, result=$result, isAdded=$isAdded")
                // The result is delivered only while the fragment is added, and it then runs
                // through ActivityTracker with an AiResultCallback of type 0.
                if (fragment.isAdded) {
                    ActivityTracker.runWithActivity(AiResultCallback(fragment, result, 0))
                }
            }
            else -> {
                // Any other type treats obj as an AgeOption. The age is stored on the fragment
                // and, when the adapter exists, copied there too, and the list is rebound.
                val option = obj as AgeOption
                val age = option.age
                fragment.selectedAge = age
                val ageAdapter = fragment.ageAdapter
                if (ageAdapter != null) {
                    ageAdapter.selectedAge = age
                    ageAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
