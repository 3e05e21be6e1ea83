/*
 * Handles taps on the AI home screen, with the action picked by the kind given at construction.
 * Kinds 1, 3, 4, 5 and 6 set a crop aspect ratio. Kind 2 advances the four-step wizard, kind 7
 * returns to the home destination, and kind 8 saves the source bitmap. Kind 0 opens the home
 * dialog when nothing is chosen, and any other kind starts cropping through HomeAIActionHandler.
 * Step and selection changes here must agree with the back handling in HomeAIActionHandler, which
 * walks the same steps in reverse.
 */
package app.ai.result

import android.view.View
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import app.crop.AspectRatio
import com.obverex.photoeditor.apps.ui.fragments.ai.saveToGallery
import app.lifecycle.ActivityTracker
import androidx.navigation.NavOptions
import app.state.AppGlobals
import app.toast.ToastUtils
import app.ui.CallbackAdapter

class HomeAIClickListener(private val fragment: HomeAIFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The dialog opens only while no kind is selected; once one is chosen, this tap
                // does nothing.
                if (fragment.selectedKind == null) {
                    fragment.showHomeDialog()
                }
            }
            1 -> {
                fragment.setCropRatio(AspectRatio.FREE)
            }
            2 -> {
                // Moves to the next step only when the current step has a selection
                when (val prev = fragment.step) {
                    // Leaving step 1 clears any earlier room, style and palette, so choices from
                    // an earlier pass are not carried into step 2.
                    1 -> if (fragment.selectedKind == null) fragment.showHomeDialog() else {
                        fragment.selectedRoom = null
                        fragment.selectedStyle = null
                        fragment.selectedPalette = null
                        fragment.setStep(prev + 1)
                        fragment.updateStepUi()
                    }
                    2 -> if (fragment.selectedRoom == null) {
                        fragment.activity?.let { ToastUtils.showToast(it, fragment.getString(R.string.app_please_select_a_room)) }
                    } else {
                        fragment.setStep(prev + 1)
                        fragment.updateStepUi()
                    }
                    3 -> if (fragment.selectedStyle == null) {
                        fragment.activity?.let { ToastUtils.showToast(it, fragment.getString(R.string.app_please_select_a_style)) }
                    } else {
                        fragment.setStep(prev + 1)
                        fragment.updateStepUi() }
                    // Step 4 is the last step: with a palette chosen it requests AI results
                    // instead of advancing. Example: at step 2 with no room, the user sees a toast
                    // and stays at step 2.
                    4 -> if (fragment.selectedPalette == null) {
                        fragment.activity?.let { ToastUtils.showToast(it, fragment.getString(R.string.app_please_select_a_color_palette)) }
                    } else fragment.requestAiResults()
                }
            }
            3 -> {
                fragment.setCropRatio(AspectRatio.RATIO_1_1)
            }
            4 -> {
                fragment.setCropRatio(AspectRatio.RATIO_2_1)
            }
            5 -> {
                fragment.setCropRatio(AspectRatio.RATIO_4_3)
            }
            6 -> {
                fragment.setCropRatio(AspectRatio.RATIO_4_5)
            }
            7 -> {
                val homeId = R.id.homeFragment
                // popUpTo on homeFragment with inclusive true removes the existing home entry and
                // everything above it, so the back stack ends with one home screen instead of a
                // duplicate.
                fragment.navController.navigate(homeId, null, NavOptions.Builder().setPopUpTo(homeId, true).build())
            }
            8 -> {
                // Nothing is saved when the fragment has no activity or no source bitmap.
                fragment.activity?.let { fragment.sourceBitmap?.saveToGallery(it, "AI_HOME") }
            }
            else -> {
                // With no activity nothing is scheduled, so a tap after the fragment detaches is
                // ignored.
                if (fragment.activity != null) {
                    val config = AppGlobals.appConfig
                    // Crops the image once the activity callback reports back
                    ActivityTracker.runWithActivity(CallbackAdapter(8, HomeAIActionHandler(fragment, 0)))
                }
            }
        }
    }
}
