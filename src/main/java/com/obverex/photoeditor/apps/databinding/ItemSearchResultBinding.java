/*
 * Binds the item_search_result layout, with a LinearLayout root, to a RoundedImageView icon and a
 * TextView title. inflate builds the tree with the inflater's attach disabled and passes the root
 * to bind. bind checks the icon, then the title, and creates the binding only when both are found;
 * otherwise it throws with the missing id's resource name.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.RoundedImageView;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView searchResultIcon;

  @NonNull
  public final TextView searchResultTitle;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView searchResultIcon, @NonNull TextView searchResultTitle) {
    this.rootView = rootView;
    this.searchResultIcon = searchResultIcon;
    this.searchResultTitle = searchResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attach, so the row is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If the icon is missing, the block exits before the title lookup, so a missing title is not
    // reported in that case.
    missingId: {
      id = R.id.search_result_icon;
      // The cast requires the view with this id to be the library's RoundedImageView type; another
      // type fails with ClassCastException before the null check.
      RoundedImageView searchResultIcon = (RoundedImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (searchResultIcon == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (searchResultTitle == null) {
        break missingId;
      }

      // The root cast is the final step and throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemSearchResultBinding((LinearLayout) rootView, searchResultIcon, searchResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
