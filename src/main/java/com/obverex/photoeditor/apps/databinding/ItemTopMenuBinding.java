/*
 * Wraps the item_top_menu layout and exposes its LinearLayout root plus the menu icon and name as
 * typed, final fields. inflate creates the view tree and passes it to bind, which looks up both
 * children by ID and throws if either is absent.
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

public final class ItemTopMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView topMenuIcon;

    @NonNull
    public final TextView topMenuName;

    private ItemTopMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView topMenuIcon,
            @NonNull TextView topMenuName) {
        this.rootView = rootView;
        this.topMenuIcon = topMenuIcon;
        this.topMenuName = topMenuName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent-based layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches separately; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_top_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopMenuBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the exception
        // with id still set to the view that was not found, such as top_menu_name when only the
        // icon exists.
        missingId: {
            id = R.id.top_menu_icon;
            ImageView topMenuIcon = ViewBindingFinder.findChildViewById(id, rootView);
            if (topMenuIcon == null) {
                break missingId;
            }

            id = R.id.top_menu_name;
            TextView topMenuName = ViewBindingFinder.findChildViewById(id, rootView);
            if (topMenuName == null) {
                break missingId;
            }

            return new ItemTopMenuBinding((LinearLayout) rootView, topMenuIcon, topMenuName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
