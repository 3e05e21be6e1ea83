/*
 * Wraps the item_video_style layout, exposing its FrameLayout root and seven children: a card, a
 * loading ProgressBar, play and sound icons, a thumbnail image, a VideoView and a selection
 * overlay. inflate builds the view tree from the layout and hands the root to bind; bind resolves
 * each child by ID in a fixed order and returns a binding only if all seven are found, otherwise
 * it throws naming the first absent one. Every field is final, so a binding stays tied to one view
 * tree.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class ItemVideoStyleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView videoStyleCard;

    @NonNull
    public final ProgressBar videoStyleLoading;

    @NonNull
    public final ImageView videoStylePlayIcon;

    /**
     * Declared as a plain View, so no particular widget class is required of the overlay.
     */
    @NonNull
    public final View videoStyleSelectedOverlay;

    @NonNull
    public final ImageView videoStyleSoundIcon;

    @NonNull
    public final ImageView videoStyleThumbnail;

    @NonNull
    public final VideoView videoStyleVideo;

    private ItemVideoStyleBinding(@NonNull FrameLayout rootView,
            @NonNull CardView videoStyleCard,
            @NonNull ProgressBar videoStyleLoading,
            @NonNull ImageView videoStylePlayIcon,
            @NonNull View videoStyleSelectedOverlay,
            @NonNull ImageView videoStyleSoundIcon,
            @NonNull ImageView videoStyleThumbnail,
            @NonNull VideoView videoStyleVideo) {
        this.rootView = rootView;
        this.videoStyleCard = videoStyleCard;
        this.videoStyleLoading = videoStyleLoading;
        this.videoStylePlayIcon = videoStylePlayIcon;
        this.videoStyleSelectedOverlay = videoStyleSelectedOverlay;
        this.videoStyleSoundIcon = videoStyleSoundIcon;
        this.videoStyleThumbnail = videoStyleThumbnail;
        this.videoStyleVideo = videoStyleVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment fixed to false so the root can go to bind whether or not it
        // gets attached; the parent, when given, only provides layout params, and with
        // attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.item_video_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoStyleBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the seven lookups; after a break it holds the ID of the
        // first missing child, which the code after this block turns into the exception message.
        missingId: {
            id = R.id.video_style_card;
            CardView videoStyleCard = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStyleCard == null) {
                break missingId;
            }

            id = R.id.video_style_loading;
            ProgressBar videoStyleLoading = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStyleLoading == null) {
                break missingId;
            }

            id = R.id.video_style_play_icon;
            ImageView videoStylePlayIcon = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStylePlayIcon == null) {
                break missingId;
            }

            id = R.id.video_style_selected_overlay;
            View videoStyleSelectedOverlay = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStyleSelectedOverlay == null) {
                break missingId;
            }

            id = R.id.video_style_sound_icon;
            ImageView videoStyleSoundIcon = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStyleSoundIcon == null) {
                break missingId;
            }

            id = R.id.video_style_thumbnail;
            ImageView videoStyleThumbnail = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStyleThumbnail == null) {
                break missingId;
            }

            id = R.id.video_style_video;
            VideoView videoStyleVideo = ViewBindingFinder.findChildViewById(id, rootView);
            if (videoStyleVideo == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the layout root to
            // be a FrameLayout.
            return new ItemVideoStyleBinding((FrameLayout) rootView, videoStyleCard,
                    videoStyleLoading, videoStylePlayIcon, videoStyleSelectedOverlay,
                    videoStyleSoundIcon, videoStyleThumbnail, videoStyleVideo);
        }
        // For example, if the card and loading views exist but the play icon does not, id is
        // video_style_play_icon and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
