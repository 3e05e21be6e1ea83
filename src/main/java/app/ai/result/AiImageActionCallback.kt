package app.ai.result

import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment

/**
 * Premium-gate actions of the AI image screen: kind 2 starts the generation (when the gate lets
 * it start), any other kind leaves the screen.
 */
class AiImageActionCallback(private val fragment: ImageAIFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            if (fragment.isAdded) fragment.startGeneration()
        } else if (fragment.isAdded) {
            fragment.navController.popBackStack()
        }
    }
}
