/*
 * Binds the item_expansion_tips layout, rooted in a ConstraintLayout, to seven views. These are a
 * collapsed ConstraintLayout with an icon and a title, and an expanded LinearLayout with an icon,
 * a title and a text view. inflate builds the tree with the inflater's attach disabled, optionally
 * adds it to the parent, and hands the root to bind. bind checks the seven ids in a fixed order
 * and constructs the binding only when none is missing; otherwise it throws, naming the first
 * absent id.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obverex.photoeditor.apps.R;

public final class ItemExpansionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * collapsed has the same ConstraintLayout type as the root, but it is a distinct looked-up view;
   * the root itself is kept only in rootView.
   */
  @NonNull
  public final ConstraintLayout collapsed;

  @NonNull
  public final ImageView collapsedIcon;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final LinearLayout expanded;

  @NonNull
  public final ImageView expandedIcon;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only way to create an instance, and every field it sets has passed a
   * null check.
   */
  private ItemExpansionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collapsed, @NonNull ImageView collapsedIcon,
      @NonNull TextView collapsedTitle, @NonNull LinearLayout expanded,
      @NonNull ImageView expandedIcon, @NonNull TextView expandedTitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.collapsed = collapsed;
    this.collapsedIcon = collapsedIcon;
    this.collapsedTitle = collapsedTitle;
    this.expanded = expanded;
    this.expandedIcon = expandedIcon;
    this.expandedTitle = expandedTitle;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpansionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflation does not apply any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpansionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attach is false. The
    // manual addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.item_expansion_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpansionTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported. If only text is missing, the six earlier lookups
    // succeed and then id is R.id.text when the block breaks.
    missingId: {
      id = R.id.collapsed;
      ConstraintLayout collapsed = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (collapsed == null) {
        break missingId;
      }

      id = R.id.collapsed_icon;
      ImageView collapsedIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (collapsedIcon == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.expanded;
      LinearLayout expanded = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (expanded == null) {
        break missingId;
      }

      id = R.id.expanded_icon;
      ImageView expandedIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (expandedIcon == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so swapping two views of the same
      // type, such as collapsedTitle and expandedTitle, would compile but bind the wrong views.
      return new ItemExpansionTipsBinding((ConstraintLayout) rootView, collapsed, collapsedIcon,
          collapsedTitle, expanded, expandedIcon, expandedTitle, text);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
