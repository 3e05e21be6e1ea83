/*
 * Handles the observed values of the image generation screen, using one instance per mode so a
 * single class can serve many observers. Each mode casts the incoming value to its own type, so an
 * instance must only be attached to a source of that type. The modes switch the fragment between
 * select, preview and processing steps, fill the style lists and their indicator dots, save a
 * cropped image and store the final result. Every mode returns Unit.
 */
package app.imagegen.detail

import android.support.v4.media.session.b_2
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.dialogs.NotFoundDialog
import app.hooks.Logger2
import app.ui.invisible
import app.ui.visible
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.AnimationStyleData
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.Resource
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.StyleData
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import images.loadImageIntoView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.showToast

class ImageGenerationObserver(
    private val fragment: ImageGenerationFragment,
    private val mode: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                // Loading changes nothing, so the screen stays on whatever step it was showing.
                fun observeNanoBananaResult(result: Resource<ImageData?>) {
                    when (result) {
                        is Resource.Loading -> {
                            // no-op
                        }

                        is Resource.Error -> {
                            // On an error the user returns to image selection, and a toast appears
                            // only when the error carries a message.
                            fragment.setScreenState(ImageGenerationStep.SELECT_IMAGE)
                            result.message?.let { message ->
                                fragment.activity?.showToast(message)
                            }
                        }

                        is Resource.Success -> {
                            val imageData = result.data
                            // A success with no image data opens NotFoundDialog and does not
                            // change the screen step.
                            if (imageData == null) {
                                fragment.activity?.let { activity ->
                                    NotFoundDialog(activity, FragmentAction(fragment, 0)).show()
                                }
                                return
                            }
                            // When b_2.h(fragment) is true, the image is neither loaded nor
                            // previewed.
                            if (b_2.h(fragment)) return
                            fragment.context?.let { context ->
                                context.loadImageIntoView(
                                    view = fragment.binding.appDetailBase.appSelectPhotoImageview,
                                    imageUri = imageData.image
                                )
                                // The preview step is set only when a context exists, right after
                                // the load call that fills the select photo view.
                                fragment.setScreenState(ImageGenerationStep.PREVIEW_IMAGE)
                            }
                        }
                    }
                }
                val value: Resource<ImageData?> = value as Resource<ImageData?>
                observeNanoBananaResult(value)
                return Unit
            }

            1 -> {
                fun handleGenerateEnabled(enabled: Boolean?) {
                    // Only the "artMe" module lets this value drive the start button. For that
                    // module, a null value fails at the !! below, so its source must emit non-null
                    // values.
                    if (fragment.moduleName != "artMe") return
                    fragment.setStartButtonEnabled(enabled!!)
                }
                val value: Boolean? = value as Boolean?
                handleGenerateEnabled(enabled = value)
                return Unit
            }

            2 -> {
                fun observeStatus(pair: Pair<ImageStatusKind, String?>) {
                    when (pair.first) {
                        // IDLE leaves the current step unchanged.
                        ImageStatusKind.IDLE -> {

                        }

                        ImageStatusKind.IMAGE_PROCESSING -> {
                            fragment.setScreenState(ImageGenerationStep.PROCESSING_IMAGE)
                        }

                        // COMPLETED also stays on the processing screen. The result itself is shown
                        // by mode 7, not here.
                        ImageStatusKind.COMPLETED -> {
                            fragment.setScreenState(ImageGenerationStep.PROCESSING_IMAGE)
                        }

                        ImageStatusKind.UPLOAD_IMAGE -> {
                            // The upload work runs through the activity's UI thread, so it is
                            // skipped when the fragment has no activity.
                            fragment.activity?.runOnUiThread(FragmentRunnable(fragment, 0))
                        }

                        ImageStatusKind.FAILED -> {
                            // A failure always returns to image selection, but the log line and
                            // the dialog appear only when an error text is present.
                            fragment.setScreenState(ImageGenerationStep.SELECT_IMAGE)
                            pair.second?.let { error ->
                                Logger2.error("ImageGenerationFragment", "initObserver: $error")
                                fragment.activity?.let { activity ->
                                    NotFoundDialog(activity, FragmentAction(fragment, 1)).show()
                                }
                            }
                        }
                    }
                }
                val value: Pair<ImageStatusKind, String?> = value as Pair<ImageStatusKind, String?>
                observeStatus(pair = value)
                return Unit
            }

            3 -> {
                fun handleSelectorError(message: String) {
                    // Selector errors are not shown here; they are passed to the view model.
                    fragment.viewModel.setError(message)
                }
                val value: String = value as String
                handleSelectorError(message = value)
                return Unit
            }

            4 -> {
                fun onCropConfirmClick() {
                    val bitmap = fragment.binding.appCropImageView.getCroppedImage()
                    // If cropping produces no bitmap, a toast appears and the confirm button keeps
                    // its normal state.
                    if (bitmap == null) {
                        fragment.activity?.let { activity ->
                            val message = fragment.getString(R.string.app_image_not_found_please_try_again)
                            activity.showToast(message)
                        }
                        return
                    }
                    // The button is disabled and its text swapped for a progress indicator before
                    // the save starts, so it cannot be tapped again while the save runs. Nothing
                    // in this block turns it back on.
                    fragment.binding.appCropConfirmButton.isEnabled = false
                    fragment.binding.appCropConfirmButton.text = ""
                    fragment.binding.appCropConfirmProgress.visibility = View.VISIBLE
                    // The IO coroutine holds the context only weakly, so a running save does not
                    // keep the context alive.
                    val contextRef = WeakReference(fragment.context)
                    fragment.scope.launch(Dispatchers.IO) {
                        bitmapToUriCoroutine(
                            contextRef = contextRef,
                            bitmap = bitmap,
                            fragment = fragment
                        )
                    }
                }
                value as Boolean
                onCropConfirmClick()
                return Unit
            }

            5 -> {
                fun observeAnimationStyles(result: Resource<List<AnimationStyleData>?>) {
                    when (result) {
                        is Resource.Loading -> {
                            // While loading, only the spinner shows, and the continue button is
                            // disabled and drawn at half opacity.
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleLoading.visible()
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.invisible()
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleIndicator.invisible()
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton.isEnabled = false
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton.alpha = 0.5f
                        }

                        is Resource.Error -> {

                            // An error hides the spinner, pager and dots alike. It falls back to a
                            // fixed message when the error has none.
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleLoading.invisible()
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.invisible()
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleIndicator.invisible()
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton.isEnabled = false
                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton.alpha = 0.5f
                            fragment.activity?.let { activity ->
                                val message = result.message ?: fragment.getString(R.string.app_no_animation_style_found)
                                activity.showToast(message)
                            }
                        }

                        is Resource.Success -> {

                            fragment.binding.appAnimatorStyleSelect.appAnimatorStyleLoading.invisible()
                            val styles = result.data
                            // Both a null and an empty list fall to the toast branch below, which
                            // only hides the spinner and leaves the pager and dots as they were.
                            if (!styles.isNullOrEmpty()) {
                                // Update adapter items
                                fragment.animatorStyleAdapter?.let { adapter ->
                                    adapter.items = styles
                                    adapter.notifyDataSetChanged()
                                }

                                val styleCount = styles.size
                                fragment.context?.let { context ->
                                    fragment.pendingItems.clear()
                                    fragment.binding.appAnimatorStyleSelect.appAnimatorStyleIndicator.removeAllViews()
                                    for (i in 0 until styleCount) {
                                        val dot = ImageView(context)
                                        val params = LinearLayout.LayoutParams(
                                            fragment.resources.getDimensionPixelSize(R.dimen.indicator_dot_size),
                                            fragment.resources.getDimensionPixelSize(R.dimen.indicator_dot_size)
                                        ).apply {
                                            // setMargins takes pixels, so the 8 here does not
                                            // scale with screen density, unlike the dot size,
                                            // which comes from a dimension resource.
                                            setMargins(8, 0, 8, 0)
                                        }
                                        dot.layoutParams = params
                                        dot.setImageResource(if (i == 0) R.drawable.indicator_dot_selected else R.drawable.indicator_dot_unselected)
                                        fragment.pendingItems.add(dot)
                                        fragment.binding.appAnimatorStyleSelect.appAnimatorStyleIndicator.addView(dot)
                                    }
                                }
                                // The pager and the continue button are shown even when there was
                                // no context to build the dots.
                                fragment.binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.visible()
                                fragment.binding.appAnimatorStyleSelect.appAnimatorStyleIndicator.visible()
                                fragment.binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton.isEnabled = true
                                fragment.binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton.alpha = 1.0f
                                // The runnable is posted to the pager's message queue, so it runs
                                // after the adapter and the dots above have been updated.
                                fragment.binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.post(FragmentRunnable(fragment, 1))
                            } else {
                                fragment.activity?.let { activity ->
                                    val message = fragment.getString(R.string.app_no_animation_style_found)
                                    activity.showToast(message)
                                }
                            }
                        }
                    }
                }
                val value: Resource<List<AnimationStyleData>?> = value as Resource<List<AnimationStyleData>?>
                observeAnimationStyles(result = value)
                return Unit
            }

            6 -> {
                fun observeStyles(result: Resource<List<StyleData>?>) {
                    when (result) {
                        is Resource.Loading -> {
                            // In each state, nothing happens at all when b_2.h(fragment) is true.
                            if (b_2.h(fragment)) return
                            fragment.binding.appDetailBase.appDetailRecyclerview.invisible()
                        }

                        is Resource.Error -> {
                            if (b_2.h(fragment)) return
                            fragment.binding.appDetailBase.appDetailRecyclerview.invisible()
                            result.message?.let { message ->
                                fragment.activity?.showToast(message)
                            }
                        }

                        is Resource.Success -> {
                            if (b_2.h(fragment)) return
                            // The list is made visible before the empty check, so an empty success
                            // shows an empty list together with the toast.
                            fragment.binding.appDetailBase.appDetailRecyclerview.visible()
                            if (result.data.isNullOrEmpty()) {
                                fragment.activity?.let { activity ->
                                    val message = fragment.getString(R.string.app_no_style_found_please_try_again_later)
                                    activity.showToast(message)
                                }
                                return
                            }
                            if (result.data.isNullOrEmpty()) return
                            fragment.adapter?.holderData = result.data
                            fragment.adapter?.notifyDataSetChanged()
                            // After the list is filled, the first style is selected by default
                            // through its id.
                            val firstId = result.data!![0].id
                            fragment.viewModel.selectStyleById(firstId)
                        }
                    }
                }
                val value: Resource<List<StyleData>?> = value as Resource<List<StyleData>?>
                observeStyles(result = value)
                return Unit
            }

            7 -> {
                fun handleResult(newResult: ResultData?) {
                    // A null result is ignored, so the screen keeps showing whatever it had.
                    if (newResult == null) return
                    // Stop all preview videos before showing result
                    fragment.stopAllPreviewVideos()
                    // The result is stored before it is shown, so ConsentAwareCallback can show it
                    // again later.
                    fragment.lastResult = newResult
                    fragment.showResult(newResult)
                }
                val value: ResultData? = value as ResultData?
                handleResult(newResult = value)
                return Unit
            }

            else -> {
                fun observeSelectedStyle(style: AnimationStyleData) {
                    // The chosen animation style is only forwarded to the view model; nothing on
                    // screen changes here.
                    fragment.viewModel.selectStyle(style)
                }
                val value: AnimationStyleData = value as AnimationStyleData
                observeSelectedStyle(style = value)
                return Unit
            }
        }
    }
}
