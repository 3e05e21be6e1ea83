/*
 * Turns the adh_rate_dialog layout into a typed holder for a dialog. It holds cancel and rate
 * buttons, a close image, a ScaleRatingBar, a title and an inner LinearLayout looked up under the
 * id root. inflate builds the tree and passes it to bind. bind resolves all six views in order and
 * either returns a fully populated binding or throws naming the first missing id.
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
import com.willy.ratingbar.ScaleRatingBar;
import ui.sidesheet.ViewBindingFinder;

public final class AdhRateDialogBinding implements ViewBinding {
    /**
     * This is the top view of the inflated tree, cast in bind. It is kept apart from the root
     * field, which comes from a lookup of R.id.root rather than from this cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton adhRateCancel;

    @NonNull
    public final ImageView adhRateClose;

    @NonNull
    public final AppCompatButton adhRateNow;

    @NonNull
    public final ScaleRatingBar adhRateRatingbar;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final LinearLayout root;

    private AdhRateDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton adhRateCancel, @NonNull ImageView adhRateClose,
            @NonNull AppCompatButton adhRateNow, @NonNull ScaleRatingBar adhRateRatingbar,
            @NonNull TextView dialogTitle, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.adhRateCancel = adhRateCancel;
        this.adhRateClose = adhRateClose;
        this.adhRateNow = adhRateNow;
        this.adhRateRatingbar = adhRateRatingbar;
        this.dialogTitle = dialogTitle;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdhRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdhRateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The local root is the inflated top view, not the root field. The parent only supplies
        // layout params because attachToRoot is false, and attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.adh_rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdhRateDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.adh_rate_cancel;
            AppCompatButton adhRateCancel =
                    (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
            if (adhRateCancel == null) {
                break missingId;
            }

            id = R.id.adh_rate_close;
            ImageView adhRateClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
            if (adhRateClose == null) {
                break missingId;
            }

            id = R.id.adh_rate_now;
            AppCompatButton adhRateNow =
                    (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
            if (adhRateNow == null) {
                break missingId;
            }

            // The cast runs before the null check, so a null result passes through it. A view of
            // another class under this id fails with ClassCastException instead of the
            // missing-view message.
            id = R.id.adh_rate_ratingbar;
            ScaleRatingBar adhRateRatingbar =
                    (ScaleRatingBar) ViewBindingFinder.findChildViewById(id, rootView);
            if (adhRateRatingbar == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
            if (dialogTitle == null) {
                break missingId;
            }

            // AdhStoreDialogBinding looks up the same R.id.dialog_title and R.id.root values,
            // since R holds one id per name across all layouts.
            id = R.id.root;
            LinearLayout root = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
            if (root == null) {
                break missingId;
            }

            return new AdhRateDialogBinding((LinearLayout) rootView, adhRateCancel, adhRateClose,
                    adhRateNow, adhRateRatingbar, dialogTitle, root);
        }
        // Only reached via break, so id is the first lookup that returned null. For example, if
        // both the close image and the title are absent, the message names adh_rate_close because
        // it is tried first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
