/*
 * Turns the adh_store_dialog layout into a typed holder. It holds a MaterialButton for cancel, an
 * AppCompatButton under adh_store_summit, a title, an image and an inner LinearLayout under the id
 * root. inflate inflates the layout and hands the tree to bind. bind resolves the five views in
 * field order and builds the binding only when none of them is null.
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
import androidx.appcompat.widget.AppCompatButton;

import com.obverex.photoeditor.apps.R;
import com.google.android.material.button.MaterialButton;
import ui.sidesheet.ViewBindingFinder;

public final class AdhStoreDialogBinding implements ViewBinding {
    /**
     * getRoot returns this view, which is set from the cast in bind, so the top element of
     * adh_store_dialog must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton adhStoreCancel;

    @NonNull
    public final AppCompatButton adhStoreSummit;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout root;

    private AdhStoreDialogBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton adhStoreCancel, @NonNull AppCompatButton adhStoreSummit,
            @NonNull TextView dialogTitle, @NonNull ImageView imageView,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.adhStoreCancel = adhStoreCancel;
        this.adhStoreSummit = adhStoreSummit;
        this.dialogTitle = dialogTitle;
        this.imageView = imageView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdhStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdhStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params. The root is added below
        // only on request, and that request requires a non-null parent.
        View root = inflater.inflate(R.layout.adh_store_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdhStoreDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.adh_store_cancel;
            // Each lookup casts before its null check, so a null passes the cast and is caught
            // below. A view of the wrong class fails at once with ClassCastException.
            MaterialButton adhStoreCancel =
                    (MaterialButton) ViewBindingFinder.findChildViewById(id, rootView);
            if (adhStoreCancel == null) {
                break missingId;
            }

            id = R.id.adh_store_summit;
            AppCompatButton adhStoreSummit =
                    (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
            if (adhStoreSummit == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (root == null) {
                break missingId;
            }

            // The constructor takes the views in the order they were looked up. The root passed
            // first is the same object that every lookup searched from.
            return new AdhStoreDialogBinding((LinearLayout) rootView, adhStoreCancel,
                    adhStoreSummit, dialogTitle, imageView, root);
        }
        // id still holds the lookup that failed, so the message ends in an entry such as
        // id/imageView when the image is the first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
