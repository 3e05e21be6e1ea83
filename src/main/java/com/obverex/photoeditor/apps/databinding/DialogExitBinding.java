/*
 * Inflates or wraps the dialog_exit layout and exposes its two buttons, button row, image, native
 * container and title as final fields. The one-argument inflate delegates to the three-argument
 * form, which inflates detached, optionally adds the view to the parent and hands it to bind. bind
 * resolves the six children in declaration order and stops at the first one it cannot find, so the
 * binding never holds a partly resolved set of views.
 */
package com.obverex.photoeditor.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.obverex.photoeditor.apps.R;
import ui.sidesheet.ViewBindingFinder;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton appExit;

  @NonNull
  public final AppCompatButton appExplore;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final TextView title;

  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton appExit,
      @NonNull AppCompatButton appExplore, @NonNull LinearLayout buttonView,
      @NonNull ImageView imageView, @NonNull LinearLayout nativeContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appExit = appExit;
    this.appExplore = appExplore;
    this.buttonView = buttonView;
    this.imageView = imageView;
    this.nativeContainer = nativeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params here. The
    // explicit addView below means a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the code after the labeled block knows which id failed.
    // The block is left either by returning a binding or by a break with id still set.
    int id;
    missingId: {
      id = R.id.app_exit;
      AppCompatButton appExit = (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (appExit == null) {
        break missingId;
      }

      id = R.id.app_explore;
      AppCompatButton appExplore = (AppCompatButton) ViewBindingFinder.findChildViewById(id, rootView);
      if (appExplore == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      // Last lookup: reaching the return below means all six children were found under the root.
      TextView title = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a RelativeLayout, matching the
      // type getRoot returns.
      return new DialogExitBinding((RelativeLayout) rootView, appExit, appExplore, buttonView,
          imageView, nativeContainer, title);
    }
    // getResourceName yields the full package:type/entry name of the failed id. That name is
    // appended to the fixed prefix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
