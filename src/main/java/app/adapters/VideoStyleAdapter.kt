/*
 * Shows animation styles as thumbnail cards that can preview their video inline. currentVideo
 * keeps at most one VideoView playing at a time. onBindViewHolder loads the thumbnail with Glide,
 * sets the selection overlay, and attaches fresh prepared, error, sound and card listeners.
 * playVideo stops the previous preview before it starts the next one. stopVideo clears both
 * currentVideo and mediaPlayer. A "selection" payload redraws only the overlay.
 */
package app.adapters

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.imagegen.detail.ImageGenerationObserver
import app.paywall.ClickDispatcher
import app.views.hide
import app.views.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.AnimationStyleData

class VideoStyleAdapter(
    val context: Context,
    @JvmField val listener: ImageGenerationObserver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This adapter never changes the list itself. Whoever replaces it must also notify the adapter
     * so the rows rebind.
     */
    @JvmField var items: List<AnimationStyleData> = emptyList()
    /**
     * The VideoView last passed to playVideo. stopVideo stops it and clears this field.
     */
    var currentVideo: VideoView? = null
    @JvmField var mediaPlayer: android.media.MediaPlayer? = null
    /**
     * isMuted is shared by all rows. Any row's sound icon flips it and mutes or unmutes
     * mediaPlayer, which does nothing while mediaPlayer is null.
     */
    @JvmField var isMuted = false

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_style, parent, false)
        return VideoStyleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VideoStyleViewHolder
        val videoView = viewHolder.video
        val overlay = viewHolder.selectedOverlay
        val item = items[position]

        Glide.with(context)
            .load(item.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .centerCrop()
            .placeholder(R.drawable.ic_app_placeholder)
            .into(viewHolder.thumbnail)

        if (item.selected) overlay.show() else overlay.hide()

        // All four listeners are set again on every bind because holders get recycled. The error
        // and card listeners capture this bind's position, and the card listener also captures its
        // item.
        videoView.setOnPreparedListener(VideoPreparedListener(viewHolder, this))
        videoView.setOnErrorListener(VideoErrorListener(position, viewHolder))
        viewHolder.soundIcon.setOnClickListener(ClickDispatcher(15, this, viewHolder))
        viewHolder.card.setOnClickListener(StyleClickListener(this, position, item))
    }
    fun playVideo(position: Int, holder: VideoStyleViewHolder?) {
        // An out-of-range position returns before stopVideo, so the current preview keeps playing.
        // A null holder stops the current preview but starts nothing.
        if (position !in items.indices) return

        stopVideo()

        holder?.let {
            val playIcon = it.playIcon
            val thumbnail = it.thumbnail
            val progressBar = it.loading
            val videoView = it.video
            val item = items[position]

            currentVideo = videoView
            // Before the URI is set, the spinner and thumbnail are shown and the play and sound
            // icons are hidden.
            progressBar.show()
            thumbnail.show()
            playIcon.hide()
            it.soundIcon.hide()

            try {
                videoView.setVideoURI(Uri.parse(item.videoUrl))
                videoView.start()
            } catch (e: Exception) {
                Log.e("VideoStylePagerAdapter", "Error playing video: ${e.message}")
                progressBar.hide()
                thumbnail.show()
                playIcon.show()
            }
        }

    }

    // A "selection" payload only refreshes the selected overlay instead of rebinding the whole item.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as VideoStyleViewHolder
        val overlay = viewHolder.selectedOverlay

        // Only payloads[0] is checked. Any other first payload falls through to super, which runs
        // the full bind.
        if (payloads.isNotEmpty() && payloads[0] == "selection") {
            if (items[position].selected) overlay.show() else overlay.hide()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun stopVideo() {
        try {
            currentVideo?.stopPlayback()
            currentVideo = null
            // mediaPlayer is dropped along with the view, so mute toggles do nothing until a new
            // player is set.
            mediaPlayer = null
        } catch (e: Exception) {
            Log.e("VideoStylePagerAdapter", "Error stopping video: ${e.message}")
        }
    }

}
