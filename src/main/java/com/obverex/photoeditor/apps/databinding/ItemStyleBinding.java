/*
 * Wraps the item_style layout, giving callers typed, final references to its RelativeLayout root,
 * a checkbox image and two RoundedImageViews, one for the item picture and one for the selection
 * background. inflate builds the tree from the layout and delegates to bind, which resolves each
 * child by ID and returns a binding only when all three are present.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.RoundedImageView;
import ui.sidesheet.ViewBindingFinder;

public final class ItemStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemCheckbox;

    @NonNull
    public final RoundedImageView itemImageview;

    @NonNull
    public final RoundedImageView selectItemBackground;

    private ItemStyleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemCheckbox,
            @NonNull RoundedImageView itemImageview,
            @NonNull RoundedImageView selectItemBackground) {
        this.rootView = rootView;
        this.itemCheckbox = itemCheckbox;
        this.itemImageview = itemImageview;
        this.selectItemBackground = selectItemBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; a non-null parent only shapes the
        // layout params, and the addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStyleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first null, so when several views are
        // absent only the earliest is reported, item_checkbox before item_imageview before
        // select_item_background.
        missingId: {
            id = R.id.item_checkbox;
            ImageView itemCheckbox = ViewBindingFinder.findChildViewById(id, rootView);
            if (itemCheckbox == null) {
                break missingId;
            }

            id = R.id.item_imageview;
            RoundedImageView itemImageview = ViewBindingFinder.findChildViewById(id, rootView);
            if (itemImageview == null) {
                break missingId;
            }

            id = R.id.select_item_background;
            RoundedImageView selectItemBackground = ViewBindingFinder.findChildViewById(id, rootView);
            if (selectItemBackground == null) {
                break missingId;
            }

            return new ItemStyleBinding((RelativeLayout) rootView, itemCheckbox, itemImageview,
                    selectItemBackground);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
