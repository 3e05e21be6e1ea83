package app.imagegen.detail

import android.view.View
import android.widget.TextView
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

/**
 * Completion callback for a video save. It restores the save button whether or not the save
 * succeeded.
 */
class ImageGenerationCallback(
    private val fragment: ImageGenerationFragment,
    private val saveProgressView: View,
    private val progressTextView: TextView,
    private val saveIconView: View,
    private val saveTextView: TextView
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Views change only while the fragment is attached and visible. Otherwise the progress
        // state is left untouched.
        if (fragment.isAdded && fragment.isVisible) {
            saveProgressView.visibility = View.GONE
            progressTextView.visibility = View.GONE
            saveIconView.visibility = View.VISIBLE
            saveTextView.visibility = View.VISIBLE
        }
    }
}
