package app.imagegen.detail

import android.view.View
import android.widget.TextView
import android.widget.Toast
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

    /** The video is in the gallery: tells the user, then restores the button. */
    fun onVideoSaved(message: String) = report(message, true)

    /** The video could not be saved: tells the user, then restores the button. */
    fun onDownloadFailed(message: String) = report(message, false)

    private fun report(message: String, success: Boolean) {
        fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        invoke(success)
    }
}
