/*
 * Starts looping playback once a video is ready. Mode 0 serves the animator style preview and any
 * other mode the result video, and each sets the fragment's matching playing flag to true. It
 * mirrors VideoErrorListener, which clears the same flags.
 */
package app.imagegen.detail

import android.media.MediaPlayer
import app.hooks.Logger2
import app.ui.invisible
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment

class VideoPreparedListener(
    private val fragment: ImageGenerationFragment,
    private val mode: Int,
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        when (mode) {
            0 -> {
                fragment.binding.appAnimatorStylePreview.appAnimatorPreviewVideoLoading.invisible()
                // Looping is set before start, so the video repeats until it is stopped elsewhere.
                mp.isLooping = true
                mp.start()
                fragment.previewPlaying = true
                return
            }

            else -> {
                Logger2.debug("ImageGenerationFragment", "Video prepared, starting playback")
                fragment.binding.appResultView.resultVideoLoading.invisible()
                mp.isLooping = true
                mp.start()
                fragment.resultVideoPlaying = true
                // Only the result video hides its play icon while playing; the preview's icon is
                // left as it is.
                fragment.binding.appResultView.resultVideoPlayIcon.invisible()
                return
            }
        }
    }
}
