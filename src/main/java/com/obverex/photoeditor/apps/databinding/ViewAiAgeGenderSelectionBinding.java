/*
 * Wraps the view_ai_age_gender_selection layout, exposing its ConstraintLayout root, a title and,
 * for each of a man and a woman option, a RelativeLayout card, an image, a VerticalTextView label
 * and a next image, all as typed, final fields. inflate builds the view tree and hands its root to
 * bind, which finds each child by ID in a fixed order and either returns a complete binding or
 * throws naming the first absent view. The root is also stored a second time as
 * appAgeSelectionRoot.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.view.VerticalTextView;
import ui.sidesheet.ViewBindingFinder;

public final class ViewAiAgeGenderSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout appAgeManCard;

    @NonNull
    public final ImageView appAgeManImage;

    @NonNull
    public final VerticalTextView appAgeManLabel;

    @NonNull
    public final ImageView appAgeManNext;

    /**
     * Holds the same object as rootView; bind fills it from the root itself rather than from an ID
     * lookup.
     */
    @NonNull
    public final ConstraintLayout appAgeSelectionRoot;

    @NonNull
    public final TextView appAgeSelectionTitle;

    @NonNull
    public final RelativeLayout appAgeWomanCard;

    @NonNull
    public final ImageView appAgeWomanImage;

    @NonNull
    public final VerticalTextView appAgeWomanLabel;

    @NonNull
    public final ImageView appAgeWomanNext;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ViewAiAgeGenderSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout appAgeManCard,
            @NonNull ImageView appAgeManImage,
            @NonNull VerticalTextView appAgeManLabel,
            @NonNull ImageView appAgeManNext,
            @NonNull ConstraintLayout appAgeSelectionRoot,
            @NonNull TextView appAgeSelectionTitle,
            @NonNull RelativeLayout appAgeWomanCard,
            @NonNull ImageView appAgeWomanImage,
            @NonNull VerticalTextView appAgeWomanLabel,
            @NonNull ImageView appAgeWomanNext) {
        this.rootView = rootView;
        this.appAgeManCard = appAgeManCard;
        this.appAgeManImage = appAgeManImage;
        this.appAgeManLabel = appAgeManLabel;
        this.appAgeManNext = appAgeManNext;
        this.appAgeSelectionRoot = appAgeSelectionRoot;
        this.appAgeSelectionTitle = appAgeSelectionTitle;
        this.appAgeWomanCard = appAgeWomanCard;
        this.appAgeWomanImage = appAgeWomanImage;
        this.appAgeWomanLabel = appAgeWomanLabel;
        this.appAgeWomanNext = appAgeWomanNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAiAgeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAiAgeGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied only by the addView below, never by the inflater; a true value
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_ai_age_gender_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAiAgeGenderSelectionBinding bind(@NonNull View rootView) {
        int id;
        // The four man views are checked first, then the title, then the four woman views; id
        // tracks the current lookup, so if for instance app_age_woman_card is missing, the
        // exception names it even though the man views were found.
        missingId: {
            id = R.id.app_age_man_card;
            RelativeLayout appAgeManCard = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeManCard == null) {
                break missingId;
            }

            id = R.id.app_age_man_image;
            ImageView appAgeManImage = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeManImage == null) {
                break missingId;
            }

            id = R.id.app_age_man_label;
            VerticalTextView appAgeManLabel = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeManLabel == null) {
                break missingId;
            }

            id = R.id.app_age_man_next;
            ImageView appAgeManNext = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeManNext == null) {
                break missingId;
            }

            // The root needs no lookup since it is the view passed in. The cast runs after the man
            // lookups succeed, so a root that is not a ConstraintLayout throws ClassCastException
            // here, while a missing man view still ends in the NullPointerException first.
            ConstraintLayout appAgeSelectionRoot = (ConstraintLayout) rootView;

            id = R.id.app_age_selection_title;
            TextView appAgeSelectionTitle = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeSelectionTitle == null) {
                break missingId;
            }

            id = R.id.app_age_woman_card;
            RelativeLayout appAgeWomanCard = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeWomanCard == null) {
                break missingId;
            }

            id = R.id.app_age_woman_image;
            ImageView appAgeWomanImage = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeWomanImage == null) {
                break missingId;
            }

            id = R.id.app_age_woman_label;
            VerticalTextView appAgeWomanLabel = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeWomanLabel == null) {
                break missingId;
            }

            id = R.id.app_age_woman_next;
            ImageView appAgeWomanNext = ViewBindingFinder.findChildViewById(id, rootView);
            if (appAgeWomanNext == null) {
                break missingId;
            }

            // rootView is cast again here and passed alongside appAgeSelectionRoot, so both fields
            // reference one view.
            return new ViewAiAgeGenderSelectionBinding((ConstraintLayout) rootView, appAgeManCard,
                    appAgeManImage, appAgeManLabel, appAgeManNext, appAgeSelectionRoot,
                    appAgeSelectionTitle, appAgeWomanCard, appAgeWomanImage, appAgeWomanLabel,
                    appAgeWomanNext);
        }
        // Only a break leads here; getResourceName resolves id to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
