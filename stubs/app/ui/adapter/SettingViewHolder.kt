// Stand-in for the media3 PlayerControlView settings row holder.
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.R
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike media3's PlayerControlView row holder, this sets no click listener on the row.
 */
class SettingViewHolder(val controlView: ControlView, view: View) : RecyclerView.ViewHolder(view) {
    val mainText: TextView = view.findViewById(R.id.exo_main_text)
    val subText: TextView = view.findViewById(R.id.exo_sub_text)
    val iconView: ImageView = view.findViewById(R.id.exo_icon)
}
