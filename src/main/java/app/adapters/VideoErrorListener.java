/*
 * MediaPlayer error callback for a video style row. It hides the row's loading view, brings back
 * the thumbnail and play icon, and logs the row's position.
 */
package app.adapters;

import android.media.MediaPlayer;
import android.util.Log;

import views.ViewUtils;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoStyleViewHolder holder;
    public final int position;

    public VideoErrorListener(int position, VideoStyleViewHolder holder) {

        this.holder = holder;
        this.position = position;
    }


    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        VideoStyleViewHolder holder = this.holder;
        ViewUtils.hide(holder.loading);
        ViewUtils.show(holder.thumbnail);
        ViewUtils.show(holder.playIcon);
        Log.e("VideoStylePagerAdapter", "Video error for position: " + this.position);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
