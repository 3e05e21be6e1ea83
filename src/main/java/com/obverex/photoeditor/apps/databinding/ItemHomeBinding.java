/*
 * Binds the item_home layout, rooted in a FrameLayout, to seven views. These are a background
 * LinearLayout, an icon, a loading LinearLayout holding a ProgressBar and progress text, a status
 * icon and a title. inflate creates the tree with the inflater's attach disabled, optionally adds
 * it to the parent, and passes the root to bind. bind checks the seven ids one after another and
 * constructs the binding only when every lookup returns a view; at the first null it throws,
 * naming that id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemBackground;

  @NonNull
  public final ImageView itemIcon;

  /**
   * itemLoading, itemProgress and itemProgressText are held as separate fields, so code can change
   * any one of them without touching the others.
   */
  @NonNull
  public final LinearLayout itemLoading;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final TextView itemProgressText;

  @NonNull
  public final ImageView itemStatusIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Only bind calls this, and only after all seven lookups succeed, which is why every field can
   * be marked NonNull.
   */
  private ItemHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemBackground,
      @NonNull ImageView itemIcon, @NonNull LinearLayout itemLoading,
      @NonNull ProgressBar itemProgress, @NonNull TextView itemProgressText,
      @NonNull ImageView itemStatusIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.itemIcon = itemIcon;
    this.itemLoading = itemLoading;
    this.itemProgress = itemProgress;
    this.itemProgressText = itemProgressText;
    this.itemStatusIcon = itemStatusIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own FrameLayout root instead of the
    // parent, and bind relies on that root.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The sequence runs item_background through item_title. For example, if item_progress and
    // item_title are both missing, the block breaks at the fourth check and reports item_progress.
    missingId: {
      id = R.id.item_background;
      LinearLayout itemBackground = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_loading;
      LinearLayout itemLoading = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemLoading == null) {
        break missingId;
      }

      id = R.id.item_progress;
      ProgressBar itemProgress = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.item_progress_text;
      TextView itemProgressText = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemProgressText == null) {
        break missingId;
      }

      id = R.id.item_status_icon;
      ImageView itemStatusIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is no longer a FrameLayout fails here
      // with ClassCastException after all lookups have passed.
      return new ItemHomeBinding((FrameLayout) rootView, itemBackground, itemIcon, itemLoading,
          itemProgress, itemProgressText, itemStatusIcon, itemTitle);
    }
    // id here is the one assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
