package imagegen

import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

/** The generation gate let the user through: processing starts. */
class GenerationStartCallback(private val fragment: ImageGenerationFragment, private val isHeader: Boolean) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.startProcessing(isHeader)
    }
}

/** The gate's answer: true (credit, subscription or rewarded ad granted) starts processing. */
class GenerationContinueCallback(private val fragment: ImageGenerationFragment, private val isHeader: Boolean) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any? {
        if (granted == true && fragment.isAdded) fragment.startProcessing(isHeader)
        return Unit
    }
}

/** Kind 2: the user left the gate's dialog for home, so the generation screen closes. */
class GenerationEventCallback(private val fragment: ImageGenerationFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.navController.popBackStack()
    }
}
