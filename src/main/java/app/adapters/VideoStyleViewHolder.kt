/*
 * Looks up the views of one item_video_style row once, when the holder is created.
 * VideoStyleAdapter then binds and plays through these fields. thumbnail, playIcon, loading and
 * soundIcon are @JvmField, so Java code reads them as plain fields rather than through getters.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.obverex.photoeditor.apps.R

class VideoStyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val card: CardView = view.findViewById(R.id.video_style_card)
    val video: VideoView = view.findViewById(R.id.video_style_video)
    @JvmField val thumbnail: ImageView = view.findViewById(R.id.video_style_thumbnail)
    @JvmField val playIcon: ImageView = view.findViewById(R.id.video_style_play_icon)
    @JvmField val loading: ProgressBar = view.findViewById(R.id.video_style_loading)
    val selectedOverlay: View = view.findViewById(R.id.video_style_selected_overlay)
    @JvmField val soundIcon: ImageView = view.findViewById(R.id.video_style_sound_icon)
}
