package app.player.controls

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a control panel's settings list. */
class SettingsViewHolder(view: View, val panel: PlayerControlPanel) : RecyclerView.ViewHolder(view)
