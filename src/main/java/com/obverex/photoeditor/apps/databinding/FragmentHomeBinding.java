/*
 * Holds typed references to the views of the fragment_home layout, including this app's
 * BottomNavigation widget, a search EditText and several RecyclerViews. The inflate overloads
 * build the tree and pass its root to bind. bind looks up and casts each required id in the order
 * listed, then builds the instance through the private constructor. The first missing id ends the
 * process with a NullPointerException that names it, and the root must be a LinearLayout.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;
import ui.sidesheet.ViewBindingFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.ui.bottom_navigation.BottomNavigation;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allFeaturesLayout;

  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final LinearLayout cartoonifyCard;

  @NonNull
  public final TextView cartoonifyTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  @NonNull
  public final EditText toolbarSearchEdittext;

  @NonNull
  public final RecyclerView topRecyclerView;

  /**
   * Only stores references; bind has already checked that none is null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allFeaturesLayout, @NonNull BottomNavigation bottomNavigation,
      @NonNull LinearLayout cartoonifyCard, @NonNull TextView cartoonifyTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView searchResultsRecyclerView, @NonNull EditText toolbarSearchEdittext,
      @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.allFeaturesLayout = allFeaturesLayout;
    this.bottomNavigation = bottomNavigation;
    this.cartoonifyCard = cartoonifyCard;
    this.cartoonifyTitle = cartoonifyTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.toolbarSearchEdittext = toolbarSearchEdittext;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent, yet still
    // returns the inflated view rather than parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null here, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // id always holds the id of the current step, so the error path after the block reports the
    // one that failed.
    missingId: {
      id = R.id.all_features_layout;
      LinearLayout allFeaturesLayout = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (allFeaturesLayout == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      // BottomNavigation is this app's own class; if the layout places a view of another class
      // under this id, the cast throws ClassCastException.
      BottomNavigation bottomNavigation = (BottomNavigation) ViewBindingFinder.findChildView(id, rootView);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cartoonify_card;
      LinearLayout cartoonifyCard = (LinearLayout) ViewBindingFinder.findChildView(id, rootView);
      if (cartoonifyCard == null) {
        break missingId;
      }

      id = R.id.cartoonify_title;
      TextView cartoonifyTitle = (TextView) ViewBindingFinder.findChildView(id, rootView);
      if (cartoonifyTitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindingFinder.findChildView(id, rootView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_results_recycler_view;
      RecyclerView searchResultsRecyclerView = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (searchResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_search_edittext;
      // The cast accepts EditText or any subclass of it under this id.
      EditText toolbarSearchEdittext = (EditText) ViewBindingFinder.findChildView(id, rootView);
      if (toolbarSearchEdittext == null) {
        break missingId;
      }

      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (topRecyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; casting rootView requires the root itself to be a
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, allFeaturesLayout, bottomNavigation,
          cartoonifyCard, cartoonifyTitle, nestedScrollView, recyclerView, searchResultsRecyclerView,
          toolbarSearchEdittext, topRecyclerView);
    }
    // If toolbar_search_edittext is missing, for example, the message ends in
    // id/toolbar_search_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
