/*
 * Runs when a style video is ready to play. It swaps the holder's loading, thumbnail and play
 * views for the sound icon, makes playback loop, applies the adapter's mute flag to both the
 * volume and the icon, and stores the player on the adapter.
 */
package app.adapters;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.obverex.photoeditor.apps.R;

import views.ViewUtils;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoStyleViewHolder holder;
    public final VideoStyleAdapter adapter;

    public VideoPreparedListener(VideoStyleViewHolder holder, VideoStyleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoStyleViewHolder holder = this.holder;
        ViewUtils.hide(holder.loading);
        ViewUtils.hide(holder.thumbnail);
        ViewUtils.hide(holder.playIcon);
        ImageView soundIcon = holder.soundIcon;
        ViewUtils.show(soundIcon);
        // Looping makes the clip replay on its own, with no completion handling needed.
        mediaPlayer.setLooping(true);
        VideoStyleAdapter adapter = this.adapter;
        float volume;
        // When adapter.isMuted is true, the player starts muted. The icon set below always
        // matches this volume.
        if (adapter.isMuted) {
            volume = 0.0F;
        } else {
            volume = 1.0F;
        }

        // The same gain goes to both channels. A value of 0 silences playback without pausing it.
        mediaPlayer.setVolume(volume, volume);
        int iconRes;
        if (adapter.isMuted) {
            iconRes = R.drawable.ic_volume_off;
        } else {
            iconRes = R.drawable.ic_volume_up;
        }

        soundIcon.setImageResource(iconRes);
        // Stored last, once setup is done. A player prepared later replaces this one in the
        // adapter.
        adapter.mediaPlayer = mediaPlayer;
    }
}
