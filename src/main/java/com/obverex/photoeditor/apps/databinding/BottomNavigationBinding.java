/*
 * Turns the bottom_navigation layout into a typed holder for a FrameLayout root, a LinearLayout
 * under the id bottom_navigation and four entries: ai powered, iconic photo, photography guide and
 * social media. Each entry is exposed as a RelativeLayout, a RelativeLayout container, an
 * ImageView icon and a TextView label. inflate builds the tree and passes it to bind, which
 * resolves all seventeen views by id in a fixed order. The binding is built only if every lookup
 * succeeds; otherwise bind throws naming the first missing id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class BottomNavigationBinding implements ViewBinding {
    /**
     * This view is not looked up by id. bind casts the view it was given, so the layout's top
     * element must be a FrameLayout or bind throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each of the four entries has the same four fields in the same order: entry, container, icon
     * and text. The field list, the constructor and the call in bind all follow that order.
     */
    @NonNull
    public final RelativeLayout aiPowered;

    @NonNull
    public final RelativeLayout aiPoweredContainer;

    @NonNull
    public final ImageView aiPoweredIcon;

    @NonNull
    public final TextView aiPoweredText;

    /**
     * Fields and lookups are in alphabetical id order, which places bottomNavigation between the
     * ai powered and iconic photo groups.
     */
    @NonNull
    public final LinearLayout bottomNavigation;

    @NonNull
    public final RelativeLayout iconicPhoto;

    @NonNull
    public final RelativeLayout iconicPhotoContainer;

    @NonNull
    public final ImageView iconicPhotoIcon;

    @NonNull
    public final TextView iconicPhotoText;

    @NonNull
    public final RelativeLayout photographyGuide;

    @NonNull
    public final RelativeLayout photographyGuideContainer;

    @NonNull
    public final ImageView photographyGuideIcon;

    @NonNull
    public final TextView photographyGuideText;

    @NonNull
    public final RelativeLayout socialMedia;

    @NonNull
    public final RelativeLayout socialMediaContainer;

    @NonNull
    public final ImageView socialMediaIcon;

    @NonNull
    public final TextView socialMediaText;

    /**
     * Eight parameters are RelativeLayout, and four each are ImageView and TextView. Swapping two
     * of the same type at the call in bind would still compile and bind the wrong views, so keep
     * that call and this list in step.
     */
    private BottomNavigationBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout aiPowered, @NonNull RelativeLayout aiPoweredContainer,
            @NonNull ImageView aiPoweredIcon, @NonNull TextView aiPoweredText,
            @NonNull LinearLayout bottomNavigation, @NonNull RelativeLayout iconicPhoto,
            @NonNull RelativeLayout iconicPhotoContainer, @NonNull ImageView iconicPhotoIcon,
            @NonNull TextView iconicPhotoText, @NonNull RelativeLayout photographyGuide,
            @NonNull RelativeLayout photographyGuideContainer,
            @NonNull ImageView photographyGuideIcon, @NonNull TextView photographyGuideText,
            @NonNull RelativeLayout socialMedia,
            @NonNull RelativeLayout socialMediaContainer, @NonNull ImageView socialMediaIcon,
            @NonNull TextView socialMediaText) {
        this.rootView = rootView;
        this.aiPowered = aiPowered;
        this.aiPoweredContainer = aiPoweredContainer;
        this.aiPoweredIcon = aiPoweredIcon;
        this.aiPoweredText = aiPoweredText;
        this.bottomNavigation = bottomNavigation;
        this.iconicPhoto = iconicPhoto;
        this.iconicPhotoContainer = iconicPhotoContainer;
        this.iconicPhotoIcon = iconicPhotoIcon;
        this.iconicPhotoText = iconicPhotoText;
        this.photographyGuide = photographyGuide;
        this.photographyGuideContainer = photographyGuideContainer;
        this.photographyGuideIcon = photographyGuideIcon;
        this.photographyGuideText = photographyGuideText;
        this.socialMedia = socialMedia;
        this.socialMediaContainer = socialMediaContainer;
        this.socialMediaIcon = socialMediaIcon;
        this.socialMediaText = socialMediaText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, so the parent only supplies layout
        // params. The addView below then attaches the root, which means attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.bottom_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            // Lookups go in field order, and a null at any step breaks out straight away. Views
            // after it are never searched, and only the first missing id is reported.
            id = R.id.ai_powered;
            // The cast comes before the null check, so a null result passes through it. A view of
            // a different class under this id throws ClassCastException instead of the
            // missing-view message.
            RelativeLayout aiPowered =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (aiPowered == null) {
                break missingId;
            }

            id = R.id.ai_powered_container;
            RelativeLayout aiPoweredContainer =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (aiPoweredContainer == null) {
                break missingId;
            }

            id = R.id.ai_powered_icon;
            ImageView aiPoweredIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (aiPoweredIcon == null) {
                break missingId;
            }

            id = R.id.ai_powered_text;
            TextView aiPoweredText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (aiPoweredText == null) {
                break missingId;
            }

            // R.id.bottom_navigation is a view id, separate from the layout name used by inflate.
            // The view it finds cannot be the root, since the root is cast to FrameLayout and this
            // one to LinearLayout.
            id = R.id.bottom_navigation;
            LinearLayout bottomNavigation =
                    (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.iconic_photo;
            RelativeLayout iconicPhoto =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (iconicPhoto == null) {
                break missingId;
            }

            id = R.id.iconic_photo_container;
            RelativeLayout iconicPhotoContainer =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (iconicPhotoContainer == null) {
                break missingId;
            }

            id = R.id.iconic_photo_icon;
            ImageView iconicPhotoIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (iconicPhotoIcon == null) {
                break missingId;
            }

            id = R.id.iconic_photo_text;
            TextView iconicPhotoText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (iconicPhotoText == null) {
                break missingId;
            }

            // The photography guide group repeats the same four-step pattern. Adding an entry
            // means adding its four lookups, fields, constructor parameters and assignments in
            // this same order.
            id = R.id.photography_guide;
            RelativeLayout photographyGuide =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (photographyGuide == null) {
                break missingId;
            }

            id = R.id.photography_guide_container;
            RelativeLayout photographyGuideContainer =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (photographyGuideContainer == null) {
                break missingId;
            }

            id = R.id.photography_guide_icon;
            ImageView photographyGuideIcon =
                    (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (photographyGuideIcon == null) {
                break missingId;
            }

            id = R.id.photography_guide_text;
            TextView photographyGuideText =
                    (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (photographyGuideText == null) {
                break missingId;
            }

            id = R.id.social_media;
            RelativeLayout socialMedia =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (socialMedia == null) {
                break missingId;
            }

            id = R.id.social_media_container;
            RelativeLayout socialMediaContainer =
                    (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (socialMediaContainer == null) {
                break missingId;
            }

            id = R.id.social_media_icon;
            ImageView socialMediaIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (socialMediaIcon == null) {
                break missingId;
            }

            id = R.id.social_media_text;
            TextView socialMediaText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (socialMediaText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter list exactly. The root is cast once
            // more here rather than looked up.
            return new BottomNavigationBinding((FrameLayout) rootView, aiPowered,
                    aiPoweredContainer, aiPoweredIcon, aiPoweredText, bottomNavigation, iconicPhoto,
                    iconicPhotoContainer, iconicPhotoIcon, iconicPhotoText, photographyGuide,
                    photographyGuideContainer, photographyGuideIcon, photographyGuideText,
                    socialMedia, socialMediaContainer, socialMediaIcon, socialMediaText);
        }
        // Only reachable through a break, so id holds the failing lookup. With the social media
        // icon and text both absent, the icon is tried first and the message ends in
        // id/social_media_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
