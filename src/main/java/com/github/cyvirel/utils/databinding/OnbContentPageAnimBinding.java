/*
 * Binds the onb_content_page_anim layout: a LinearLayout root and twelve children whose names end
 * in 1, 2 or 3. Each number has a check ImageView, an image ImageView, a LinearLayout and a
 * TextView. inflate creates the layout, may add it to a parent, and passes the root to bind. bind
 * fetches all twelve views by id and either constructs the binding or throws, naming the first id
 * it could not find. Fields are final and assigned only in the private constructor.
 */
package com.github.cyvirel.utils.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.cyvirel.utils.R;

import ui.sidesheet.ViewBindingFinder;

public final class OnbContentPageAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutAnimCheck1;

  @NonNull
  public final ImageView tutAnimCheck2;

  @NonNull
  public final ImageView tutAnimCheck3;

  @NonNull
  public final ImageView tutAnimImage1;

  @NonNull
  public final ImageView tutAnimImage2;

  @NonNull
  public final ImageView tutAnimImage3;

  @NonNull
  public final LinearLayout tutAnimLayout1;

  @NonNull
  public final LinearLayout tutAnimLayout2;

  @NonNull
  public final LinearLayout tutAnimLayout3;

  @NonNull
  public final TextView tutAnimText1;

  @NonNull
  public final TextView tutAnimText2;

  @NonNull
  public final TextView tutAnimText3;

  /**
   * Private, so every instance comes from bind, which has already confirmed each of the twelve
   * views is non-null.
   */
  private OnbContentPageAnimBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tutAnimCheck1, @NonNull ImageView tutAnimCheck2,
      @NonNull ImageView tutAnimCheck3, @NonNull ImageView tutAnimImage1,
      @NonNull ImageView tutAnimImage2, @NonNull ImageView tutAnimImage3,
      @NonNull LinearLayout tutAnimLayout1, @NonNull LinearLayout tutAnimLayout2,
      @NonNull LinearLayout tutAnimLayout3, @NonNull TextView tutAnimText1,
      @NonNull TextView tutAnimText2, @NonNull TextView tutAnimText3) {
    this.rootView = rootView;
    this.tutAnimCheck1 = tutAnimCheck1;
    this.tutAnimCheck2 = tutAnimCheck2;
    this.tutAnimCheck3 = tutAnimCheck3;
    this.tutAnimImage1 = tutAnimImage1;
    this.tutAnimImage2 = tutAnimImage2;
    this.tutAnimImage3 = tutAnimImage3;
    this.tutAnimLayout1 = tutAnimLayout1;
    this.tutAnimLayout2 = tutAnimLayout2;
    this.tutAnimLayout3 = tutAnimLayout3;
    this.tutAnimText1 = tutAnimText1;
    this.tutAnimText2 = tutAnimText2;
    this.tutAnimText3 = tutAnimText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored by bind, the same view that inflate produced or that the
    // caller passed to bind.
    return rootView;
  }

  @NonNull
  public static OnbContentPageAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnbContentPageAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.onb_content_page_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnbContentPageAnimBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run by kind, not by number: all checks, then images, then layouts, then texts.
    // Example: if both tut_anim_layout_1 and tut_anim_check_2 are missing, the error names
    // tut_anim_check_2, because checks are searched first and the break skips everything after it.
    missingId: {
      id = R.id.tut_anim_check_1;
      // The cast precedes the null check, so a view of the wrong type throws ClassCastException
      // rather than the missing-view error.
      ImageView tutAnimCheck1 = (ImageView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimCheck1 == null) {
        break missingId;
      }

      id = R.id.tut_anim_check_2;
      ImageView tutAnimCheck2 = (ImageView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimCheck2 == null) {
        break missingId;
      }

      id = R.id.tut_anim_check_3;
      ImageView tutAnimCheck3 = (ImageView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimCheck3 == null) {
        break missingId;
      }

      id = R.id.tut_anim_image_1;
      ImageView tutAnimImage1 = (ImageView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimImage1 == null) {
        break missingId;
      }

      id = R.id.tut_anim_image_2;
      ImageView tutAnimImage2 = (ImageView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimImage2 == null) {
        break missingId;
      }

      id = R.id.tut_anim_image_3;
      ImageView tutAnimImage3 = (ImageView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimImage3 == null) {
        break missingId;
      }

      id = R.id.tut_anim_layout_1;
      LinearLayout tutAnimLayout1 = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (tutAnimLayout1 == null) {
        break missingId;
      }

      id = R.id.tut_anim_layout_2;
      LinearLayout tutAnimLayout2 = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (tutAnimLayout2 == null) {
        break missingId;
      }

      id = R.id.tut_anim_layout_3;
      LinearLayout tutAnimLayout3 = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (tutAnimLayout3 == null) {
        break missingId;
      }

      id = R.id.tut_anim_text_1;
      TextView tutAnimText1 = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimText1 == null) {
        break missingId;
      }

      id = R.id.tut_anim_text_2;
      TextView tutAnimText2 = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimText2 == null) {
        break missingId;
      }

      id = R.id.tut_anim_text_3;
      TextView tutAnimText3 = (TextView) ViewBindingFinder.findView(id, rootView);
      if (tutAnimText3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new OnbContentPageAnimBinding((LinearLayout) rootView, tutAnimCheck1, tutAnimCheck2,
          tutAnimCheck3, tutAnimImage1, tutAnimImage2, tutAnimImage3, tutAnimLayout1,
          tutAnimLayout2, tutAnimLayout3, tutAnimText1, tutAnimText2, tutAnimText3);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
