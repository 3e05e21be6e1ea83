package app.player.controls

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A video player's control panel: a toggle (full screen) and a settings pop-up whose first rows
 * lead to the playback options and the track lists.
 */
class PlayerControlPanel(context: Context) : FrameLayout(context) {

    /** The player the controls drive; a CommandPlayer and PlayerEngine when set. */
    var player: Any? = null

    var toggleState = false
        private set

    var anchorView: View? = null

    /** Row descriptions of the settings list (row 1 is the track choice). */
    val settingsAdapter = SettingsAdapter(arrayOf("", ""))

    val settingsWindow = PopupWindow(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)

    var optionsAdapter: RecyclerView.Adapter<*>? = null
    var trackAdapter: RecyclerView.Adapter<*>? = null

    fun applyToggleState(state: Boolean) {
        toggleState = state
    }

    /** Replaces the settings pop-up's list with a submenu and shows it under the anchor. */
    fun showSubmenu(adapter: RecyclerView.Adapter<*>?, anchor: View?) {
        (settingsWindow.contentView as RecyclerView).adapter = adapter
        settingsWindow.dismiss()
        if (anchor != null) settingsWindow.showAsDropDown(anchor)
    }

    /** The settings list's row descriptions. */
    class SettingsAdapter(val descriptions: Array<String>)
}
