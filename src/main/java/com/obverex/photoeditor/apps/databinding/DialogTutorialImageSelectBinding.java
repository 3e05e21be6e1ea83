/*
 * Gives typed access to the FrameLayout root of the dialog_tutorial_image_select layout and twelve
 * of its child views, spread over six widget types. inflate produces the tree, and bind resolves
 * each id in the order the fields are declared. The binding is built only after all twelve views
 * are found. The first id that yields no view is reported in a NullPointerException, so a binding
 * either holds every view or does not exist.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogTutorialImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badImage;

  @NonNull
  public final TextView badText;

  @NonNull
  public final RelativeLayout cartoonifyImageTypeSelect;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private DialogTutorialImageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView badImage, @NonNull TextView badText,
      @NonNull RelativeLayout cartoonifyImageTypeSelect, @NonNull ImageView goodImage,
      @NonNull TextView goodText, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull AppCompatButton startButton,
      @NonNull TextView textView4, @NonNull LinearLayout toolbar, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.badImage = badImage;
    this.badText = badText;
    this.cartoonifyImageTypeSelect = cartoonifyImageTypeSelect;
    this.goodImage = goodImage;
    this.goodText = goodText;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.startButton = startButton;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static DialogTutorialImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, and
    // parent only supplies layout params. Attaching is then done explicitly, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tutorial_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialImageSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the return and
    // reaching the throw with id left at the failed view. For example, if both bad_text and
    // toolbar were absent, bad_text is reported because it is checked second.
    missingId: {
      id = R.id.bad_image;
      ImageView badImage = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (badImage == null) {
        break missingId;
      }

      id = R.id.bad_text;
      TextView badText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (badText == null) {
        break missingId;
      }

      id = R.id.cartoonify_image_type_select;
      RelativeLayout cartoonifyImageTypeSelect = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (cartoonifyImageTypeSelect == null) {
        break missingId;
      }

      id = R.id.good_image;
      ImageView goodImage = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_text;
      TextView goodText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.start_button;
      // The cast throws ClassCastException, not the missing-view error, when the view under
      // start_button is some other class.
      AppCompatButton startButton = (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = (ImageButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a FrameLayout; any other root type fails here,
      // after all lookups have succeeded.
      return new DialogTutorialImageSelectBinding((FrameLayout) rootView, badImage, badText,
          cartoonifyImageTypeSelect, goodImage, goodText, linearLayout4, linearLayout5, startButton,
          textView4, toolbar, toolbarBack, toolbarTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
