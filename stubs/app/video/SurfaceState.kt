// Stand-in for the media UI's video surface holder: the surface, its texture and the players drawing into it.
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface

class SurfaceState {
    var surface: Surface? = null
    var texture: SurfaceTexture? = null
    val listeners = ArrayList<PlayerBinding>()

    /** A player drawing into the surface. */
    class PlayerBinding(val player: VideoPlayer)

    interface VideoPlayer {
        fun setVideoSurface(surface: Surface?)
    }
}
