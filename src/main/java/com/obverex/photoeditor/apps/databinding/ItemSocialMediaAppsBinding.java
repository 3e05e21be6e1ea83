/*
 * Wraps the item_social_media_apps layout so callers get typed, final references to its root
 * LinearLayout, the collapsed container, the logo and the title and subtitle text. An instance
 * comes only from inflate or bind: inflate builds the view tree and passes its root to bind, which
 * looks up every child by ID and either returns a complete binding or throws.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class ItemSocialMediaAppsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout collapsed;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ItemSocialMediaAppsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout collapsed,
            @NonNull ImageView logo,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.collapsed = collapsed;
        this.logo = logo;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSocialMediaAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout attributes are not turned into layout params
        // until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSocialMediaAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches; a non-null parent only supplies layout params, and
        // the attaching is done below. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_social_media_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSocialMediaAppsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the first missing view: if
        // collapsed is found but logo is not, the exception reports logo.
        missingId: {
            id = R.id.collapsed;
            LinearLayout collapsed = ViewBindingFinder.findChildViewById(id, rootView);
            if (collapsed == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindingFinder.findChildViewById(id, rootView);
            if (logo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindingFinder.findChildViewById(id, rootView);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindingFinder.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemSocialMediaAppsBinding((LinearLayout) rootView, collapsed, logo,
                    subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
