// Stand-in for the media3 PlayerControlView whose settings list MultiItemAdapter mode 0 fills.
package app.ui.adapter

import android.content.Context
import android.widget.FrameLayout

class ControlView(context: Context) : FrameLayout(context) {
    /** The player the controls drive (a player.PlayerBase), or null. */
    var player: Any? = null
}
