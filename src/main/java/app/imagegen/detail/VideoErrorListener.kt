/*
 * Handles playback errors for the two videos on the generation screen: mode 0 is the animator
 * style preview, any other mode is the result video. It hides the loading indicator, shows the
 * play controls again and clears the fragment's matching playing flag. Returning true tells
 * MediaPlayer the error was handled, so it does not go on to call the completion listener.
 */
package app.imagegen.detail

import android.media.MediaPlayer
import app.hooks.Logger2
import app.ui.invisible
import app.ui.visible
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

class VideoErrorListener(
    private val fragment: ImageGenerationFragment,
    private val mode: Int,
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (mode) {
            0 -> {
                fragment.binding.appAnimatorStylePreview.appAnimatorPreviewVideoLoading.invisible()
                // The thumbnail comes back together with the play icon, so the preview area is not
                // left blank.
                fragment.binding.appAnimatorStylePreview.appAnimatorPreviewVideoThumbnail.visible()
                fragment.binding.appAnimatorStylePreview.appAnimatorPreviewPlayIcon.visible()
                fragment.previewPlaying = false
                return true
            }

            else -> {
                // Only the result video logs the error codes what and extra.
                Logger2.error("ImageGenerationFragment", "Video error: what=$what, extra=$extra")
                fragment.binding.appResultView.resultVideoLoading.invisible()
                fragment.binding.appResultView.resultVideoPlayIcon.visible()
                fragment.resultVideoPlaying = false
                return true
            }
        }
    }
}
