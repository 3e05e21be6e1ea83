// Stand-in for the media player library's audio-track release listener (internal).
package release

import audio.StreamHolder

fun interface ReleaseCallback {
    fun onReleased(holder: StreamHolder)
}
