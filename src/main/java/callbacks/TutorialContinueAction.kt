package callbacks

import android.app.Activity
import androidx.fragment.app.Fragment
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

/** "Continue" of the image tutorial dialog: opens the image picker of the generation screen. */
class TutorialContinueAction(private val kind: Int, private val activity: Activity, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        (fragment as ImageGenerationFragment).promptHelper?.pickVisualMedia()
    }
}
