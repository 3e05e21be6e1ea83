/*
 * Gives typed, non-null handles to fourteen child views of the activity_debug layout and to its
 * ConstraintLayout root. inflate creates the layout, may add it to a parent, and hands the root to
 * bind. bind looks up each child by id in a fixed order and builds an instance only when every
 * lookup returns a view. Otherwise it throws, naming the first id it could not find. All fields
 * are final and set once in the private constructor, so a binding keeps the views that were found
 * at bind time.
 */
package com.github.cyvirel.utils.databinding;

import binding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cyvirel.utils.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ui.sidesheet.ViewBindingFinder;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplovinDebugger;

  @NonNull
  public final Button btnFirebaseDefaults;

  @NonNull
  public final Button btnFirebaseEvents;

  @NonNull
  public final Button btnLocalSavedConfig;

  @NonNull
  public final Switch debugPremiumSwitch;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FloatingActionButton fabClear;

  @NonNull
  public final Switch forceRealIdSwitch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch saveLogFileSwitch;

  @NonNull
  public final LinearLayout switchForceRealIdLayout;

  @NonNull
  public final LinearLayout switchPremiumLayout;

  @NonNull
  public final LinearLayout switchSaveLogFileLayout;

  /**
   * Private, so instances come only from bind, whose null checks make every argument non-null as
   * annotated.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplovinDebugger, @NonNull Button btnFirebaseDefaults,
      @NonNull Button btnFirebaseEvents, @NonNull Button btnLocalSavedConfig,
      @NonNull Switch debugPremiumSwitch, @NonNull TextView emptyView,
      @NonNull FloatingActionButton fabClear, @NonNull Switch forceRealIdSwitch,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull Switch saveLogFileSwitch, @NonNull LinearLayout switchForceRealIdLayout,
      @NonNull LinearLayout switchPremiumLayout, @NonNull LinearLayout switchSaveLogFileLayout) {
    this.rootView = rootView;
    this.btnApplovinDebugger = btnApplovinDebugger;
    this.btnFirebaseDefaults = btnFirebaseDefaults;
    this.btnFirebaseEvents = btnFirebaseEvents;
    this.btnLocalSavedConfig = btnLocalSavedConfig;
    this.debugPremiumSwitch = debugPremiumSwitch;
    this.emptyView = emptyView;
    this.fabClear = fabClear;
    this.forceRealIdSwitch = forceRealIdSwitch;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.saveLogFileSwitch = saveLogFileSwitch;
    this.switchForceRealIdLayout = switchForceRealIdLayout;
    this.switchPremiumLayout = switchPremiumLayout;
    this.switchSaveLogFileLayout = switchSaveLogFileLayout;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored; nothing is inflated or looked up
   * again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. When attachToParent is true, parent must be non-null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first
    // missing view's id, and later lookups never run. Example: if recyclerView is absent, id is
    // R.id.recyclerView when the block exits, and save_log_file_switch and the three layouts after
    // it are never searched.
    missingId: {
      id = R.id.btn_applovin_debugger;
      // The cast runs before the null check, so a view of the wrong type throws ClassCastException
      // here instead of the missing-view error.
      Button btnApplovinDebugger = (Button) ViewBindingFinder.findView(id, rootView);
      if (btnApplovinDebugger == null) {
        break missingId;
      }

      id = R.id.btn_firebase_defaults;
      Button btnFirebaseDefaults = (Button) ViewBindingFinder.findView(id, rootView);
      if (btnFirebaseDefaults == null) {
        break missingId;
      }

      id = R.id.btn_firebase_events;
      Button btnFirebaseEvents = (Button) ViewBindingFinder.findView(id, rootView);
      if (btnFirebaseEvents == null) {
        break missingId;
      }

      id = R.id.btn_local_saved_config;
      Button btnLocalSavedConfig = (Button) ViewBindingFinder.findView(id, rootView);
      if (btnLocalSavedConfig == null) {
        break missingId;
      }

      id = R.id.debug_premium_switch;
      Switch debugPremiumSwitch = (Switch) ViewBindingFinder.findView(id, rootView);
      if (debugPremiumSwitch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindingFinder.findView(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fabClear;
      FloatingActionButton fabClear = (FloatingActionButton) ViewBindingFinder.findView(id, rootView);
      if (fabClear == null) {
        break missingId;
      }

      id = R.id.force_real_id_switch;
      Switch forceRealIdSwitch = (Switch) ViewBindingFinder.findView(id, rootView);
      if (forceRealIdSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_log_file_switch;
      Switch saveLogFileSwitch = (Switch) ViewBindingFinder.findView(id, rootView);
      if (saveLogFileSwitch == null) {
        break missingId;
      }

      id = R.id.switch_force_real_id_layout;
      LinearLayout switchForceRealIdLayout = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (switchForceRealIdLayout == null) {
        break missingId;
      }

      id = R.id.switch_premium_layout;
      LinearLayout switchPremiumLayout = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (switchPremiumLayout == null) {
        break missingId;
      }

      id = R.id.switch_save_log_file_layout;
      LinearLayout switchSaveLogFileLayout = (LinearLayout) ViewBindingFinder.findView(id, rootView);
      if (switchSaveLogFileLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new ActivityDebugBinding((ConstraintLayout) rootView, btnApplovinDebugger,
          btnFirebaseDefaults, btnFirebaseEvents, btnLocalSavedConfig, debugPremiumSwitch,
          emptyView, fabClear, forceRealIdSwitch, linearLayout, recyclerView, saveLogFileSwitch,
          switchForceRealIdLayout, switchPremiumLayout, switchSaveLogFileLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
