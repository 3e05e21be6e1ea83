/*
 * Wraps the view tree of the exit waiting screen. It exposes a close button, the root layout, and
 * title and subtitle text views. inflate builds the tree from the activity_exit_waiting layout and
 * passes its root to bind. bind checks close, textSubtitle and textTitle in that order, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.github.cyvirel.base.databinding;

import viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.cyvirel.base.R;

public final class ActivityExitWaitingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ActivityExitWaitingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull RelativeLayout rootLayout, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.close = close;
    this.rootLayout = rootLayout;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root and not the parent. Manual
    // attaching below handles the attachToParent case, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exit_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitWaitingBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup jumps past the return to the shared throw. id still holds the failed
    // view's id when it gets there.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindingFinder.findChildView(id, rootView);
      if (close == null) {
        break missingId;
      }

      // rootLayout is the root view itself, so it needs no lookup. rootView and rootLayout end up
      // referring to the same object. A root that is not a RelativeLayout throws
      // ClassCastException here, after close has already been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindingFinder.findChildView(id, rootView);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindingFinder.findChildView(id, rootView);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityExitWaitingBinding((RelativeLayout) rootView, close, rootLayout,
          textSubtitle, textTitle);
    }
    // The message carries the resource name of the first missing view. For example, if textTitle
    // is absent, it names textTitle after close and textSubtitle were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
