/*
 * Handles clicks on the AI image screen: one listener class serves many views, and actionId, fixed
 * at construction, decides what a click does on the ImageAIFragment. The actions open the image
 * picker, start premium-gated generation, choose a gender with a default age, return home and set
 * the crop aspect ratio. Results flow back through AiImageResultCallback and AiImageActionCallback
 * instances bound to the same fragment.
 */
package app.ai.result

import android.view.View
import androidx.navigation.NavOptions
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import app.hooks.AppLogger
import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter
import app.editor.AiGenerateManager
import ads.result.DependencyFactory
import app.crop.AspectRatio

class AiImageClickListener(
    private val fragment: ImageAIFragment, 
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            // Action 0 proceeds only while the fragment is attached to an activity, and it wraps
            // the type 2 result callback, which saves the cropped image.
            0 -> if (fragment.activity != null) {
                ActivityTracker.runWithActivity(CallbackAdapter(8, AiImageResultCallback(fragment, 2)))
            }
            1 -> fragment.showSelectDialog()
            2 -> {
                // While the upload prompt is shown, this acts like action 1; otherwise it resets
                // the generation state before asking AiGenerateManager to run the premium flow.
                if (fragment.isImageUploadShown) {
                    fragment.showSelectDialog()
                } else {
                    AppLogger.log("ImageAIFragment", "showPremiumDialog() called, aiMenu=${fragment.aiMenu}")
                    // Clearing these means that when the premium dialog reports success, the type
                    // 3 result callback starts a fresh generation instead of showing an old
                    // result.
                    fragment.isGenerationStarted = false
                    fragment.resultData = null
                    AiGenerateManager.generateByPremiumDialog(
                        fragment.aiMenu.name.lowercase(),
                        AiImageActionCallback(fragment, 2),
                        DependencyFactory(7),
                        AiImageResultCallback(fragment, 3),
                        AiImageActionCallback(fragment, 3)
                    )
                }
            }
            // Actions 3 and 5 differ only in gender; both reset the age to 30 and rebuild the age
            // list before moving to image selection.
            3 -> {
                fragment.gender = "woman"
                fragment.selectedAge = 30
                fragment.setupAgeList()
                fragment.switchUiState(ImageAiState.SELECT_IMAGE)
            }
            4 -> {
                val homeFragment = R.id.homeFragment
                // Navigate home, popping the back stack up to and including the home destination
                fragment.navController.navigate(
                    homeFragment, 
                    null, 
                    NavOptions.Builder().setPopUpTo(homeFragment, true).build()
                )
            }
            5 -> {
                fragment.gender = "man"
                fragment.selectedAge = 30
                fragment.setupAgeList()
                fragment.switchUiState(ImageAiState.SELECT_IMAGE)
            }
            // Actions 6 to 9 pick fixed crop ratios, and any other id not matched above, including
            // negative ones, falls through to 4:5.
            6 -> fragment.setCropRatio(AspectRatio.FREE)
            7 -> fragment.setCropRatio(AspectRatio.RATIO_1_1)
            8 -> fragment.setCropRatio(AspectRatio.RATIO_2_1)
            9 -> fragment.setCropRatio(AspectRatio.RATIO_4_3)
            else -> fragment.setCropRatio(AspectRatio.RATIO_4_5)
        }
    }
}
