/*
 * Wraps the view tree of a general dialog. It exposes bottom, left and right button text views, a
 * content wrapper, a dialog container and a title. inflate builds the tree from the common_dialog
 * layout and passes its root to bind. bind looks up all six children in a fixed order. The first
 * one it cannot find stops the lookups and causes a NullPointerException naming that id. Callers
 * either get a binding with every field non-null or get an exception.
 */
package com.github.cyvirel.base.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.cyvirel.base.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBottom,
      @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull LinearLayout contentWrapper, @NonNull LinearLayout dialogContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentWrapper = contentWrapper;
    this.dialogContainer = dialogContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the dialog layout's own root and not the
    // parent. That root is what bind and getRoot work with.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btnBottom, btnLeft, btnRight, contentWrapper, dialogContainer,
    // tvTitle. A null result at any step breaks out with id set to that step's id. For example, if
    // btnRight is missing, btnBottom and btnLeft are found, and the error names btnRight without
    // checking the last three.
    missingId: {
      id = R.id.btnBottom;
      TextView btnBottom = ViewBindingFinder.findChildView(id, rootView);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      TextView btnLeft = ViewBindingFinder.findChildView(id, rootView);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindingFinder.findChildView(id, rootView);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      LinearLayout contentWrapper = ViewBindingFinder.findChildView(id, rootView);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindingFinder.findChildView(id, rootView);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindingFinder.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the dialog layout's outermost view must be a
      // LinearLayout or this line throws ClassCastException.
      return new CommonDialogBinding((LinearLayout) rootView, btnBottom, btnLeft, btnRight,
          contentWrapper, dialogContainer, tvTitle);
    }
    // getResourceName turns the saved id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
