/*
 * Turns clicks on the image-generation screen into actions on ImageGenerationFragment, with the
 * integer given at construction choosing the action. The codes cover opening the module dialog,
 * starting generation with false or true, running an ImageGenerationObserver through the activity
 * tracker, toggling or stopping the result video and returning home, and setting a crop ratio. Any
 * other code goes to the animator style check, which either opens the preview or asks the user to
 * pick a style.
 */
package app.imagegen.detail

import android.view.View
import app.hooks.Logger2
import app.ui.CallbackAdapter
import app.toast.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

internal class GenerationClickListener : android.view.View.OnClickListener {
    private val type:
        Int

    private val fragment:
        ImageGenerationFragment

    /**
     * The code is fixed for the listener's lifetime; any value outside 0..11, negative values
     * included, lands in the else branch rather than being ignored.
     */
    constructor(imageGenerationFragment: ImageGenerationFragment, i: Int) : super() {
        type = i
        fragment = imageGenerationFragment
    }

    override fun onClick(view: android.view.View) {
        when (type) {
            0 -> {
                fragment.showModuleDialog()
            }
            1 -> {
                // While the photo picker is showing, the button reopens the module dialog;
                // otherwise it acts only when a module is chosen, and with no module the click
                // does nothing.
                if (fragment.photoSelectShown) {
                    val generationFragment = fragment
                    generationFragment.showModuleDialog()
                } else if (  fragment.moduleName != null){
                    // animationer goes to style selection instead of starting, because runModule
                    // refuses that module until a style URL is set.
                    if (fragment.moduleName == "animationer") {
                        fragment.setScreenState(ImageGenerationStep.ANIMATOR_STYLE_SELECT)
                    } else {
                        fragment.startGeneration(false)
                    }
                }
            }
            2 -> {
                val config = app.state.AppGlobals.appConfig

                app.lifecycle.ActivityTracker.runWithActivity(
                    CallbackAdapter(
                        8,
                        ImageGenerationObserver(fragment, 4)
                    )
                )
            }
            3 -> {
                fragment.startGeneration(true)
            }
            // Codes 4 and 5 perform the same toggle and differ only in the log message.
            4 -> {
                Logger2.log("ImageGenerationFragment", "Video overlay clicked, toggling playback")
                fragment.toggleResultVideo()
            }
            5 -> {
                Logger2.log("ImageGenerationFragment", "Play icon clicked, toggling playback")
                fragment.toggleResultVideo()
            }
            6 -> {
                val generationFragment4 = fragment
                // The stop is wrapped so that an error there is logged and does not prevent the
                // navigation below.
                try {
                    (generationFragment4.binding as FragmentImageGenerationBinding).appResultView.resultVideoview.stopPlayback()
                } catch (exc: Exception) {
                    Logger2.logError("ImageGenerationFragment", "Error stopping video: " + exc.message)
                }
                val generationFragment5 = fragment
                val homeFragment = R.id.homeFragment
                // popUpTo(homeFragment, true) removes the existing home entry and everything above
                // it before a new home is added, so pressing back from home does not return to
                // this screen.
                generationFragment5.navController.navigate(
                    homeFragment,
                    null,
                    androidx.navigation.NavOptions.Builder()
                        .setLaunchSingleTop(false)
                        .setPopUpTo(homeFragment, true)
                        .build()
                )
            }
            // Codes 7 to 11 set the crop ratios FREE, 1:1, 2:1, 4:3 and 4:5 in that order.
            7 -> {
                fragment.setCropRatio(crop.AspectRatio.FREE)
            }
            8 -> {
                fragment.setCropRatio(crop.AspectRatio.RATIO_1_1)
            }
            9 -> {
                fragment.setCropRatio(crop.AspectRatio.RATIO_2_1)
            }
            10 -> {
                fragment.setCropRatio(crop.AspectRatio.RATIO_4_3)
            }
            11 -> {
                fragment.setCropRatio(crop.AspectRatio.RATIO_4_5)
            }
            else -> {
                // With a style chosen, this stops the adapter's preview video before switching to
                // the preview step; otherwise it shows a please-select toast, but only while the
                // fragment still has an activity.
                val generationFragment6 = fragment
                if (generationFragment6.viewModel.selectedAnimationStyle.value != null) {
                    val generationFragment7 = fragment
                    if (generationFragment7.animatorStyleAdapter != null) {
                        val generationFragment8 = fragment
                        generationFragment8.animatorStyleAdapter!!.stopVideo()
                    }
                    val generationFragment9 = fragment
                    generationFragment9.setScreenState(ImageGenerationStep.ANIMATOR_STYLE_PREVIEW)
                } else {
                    val activity: androidx.fragment.app.FragmentActivity? = fragment.getActivity()
                    if (activity != null) {
                        val str = fragment.getString(R.string.app_please_select_a_style)
                        ToastUtils.showToast(activity, str)
                    }
                }
            }
        }
    }
}
