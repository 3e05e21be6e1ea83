/*
 * Gives typed access to the children of the fragment_pager_guide layout, whose root is a
 * ConstraintLayout. Callers either use one of the two inflate overloads or bind a view inflated
 * elsewhere. Both inflate paths load the layout detached, attach it to a parent if asked, and end
 * in bind. bind looks up nine children in declaration order and stops at the first absent one,
 * putting its resource name in a NullPointerException.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obverex.photoeditor.apps.R;

import views.ViewFinder;

public final class FragmentPagerGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * The layout must have a ConstraintLayout Barrier under this id; any other view type makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a plain View, so bind accepts any widget under bottom_of_image without a cast.
   */
  @NonNull
  public final View bottomOfImage;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView title;

  private FragmentPagerGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Barrier barrier, @NonNull View bottomOfImage, @NonNull LinearLayout buttons,
      @NonNull TextView description, @NonNull ImageView image, @NonNull LinearLayout next,
      @NonNull ScrollView scrollView3, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.barrier = barrier;
    this.bottomOfImage = bottomOfImage;
    this.buttons = buttons;
    this.description = description;
    this.image = image;
    this.next = next;
    this.scrollView3 = scrollView3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and has no parent to generate its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent, when present, only supplies layout params
    // until addView attaches the root. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_pager_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the child that was not found and the
    // error below can name it.
    missingId: {
      id = R.id.back;
      LinearLayout back = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(id, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_of_image;
      View bottomOfImage = ViewFinder.findChildViewById(id, rootView);
      if (bottomOfImage == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (next == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = (ScrollView) ViewFinder.findChildViewById(id, rootView);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new FragmentPagerGuideBinding((ConstraintLayout) rootView, back, barrier,
          bottomOfImage, buttons, description, image, next, scrollView3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
