/*
 * Maps the fragment_photography_guide_home layout, a LinearLayout root holding eight LinearLayout
 * children, onto typed fields. The inflate overloads load the layout without attaching, add it to
 * the parent on request, and pass it to bind. bind can also be called directly on a view inflated
 * elsewhere. The binding is built only when every child id resolves; otherwise a
 * NullPointerException names the first one missing.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;

import views.ViewFinder;

public final class FragmentPhotographyGuideHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editing;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final LinearLayout phone;

  /**
   * bind looks this up by id like its siblings, while getRoot returns the view bind was given.
   */
  @NonNull
  public final LinearLayout photographyGuideHomeLayout;

  @NonNull
  public final LinearLayout pro;

  @NonNull
  public final LinearLayout specialEdit;

  @NonNull
  public final LinearLayout specialPhoto;

  @NonNull
  public final LinearLayout specialPro;

  private FragmentPhotographyGuideHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editing, @NonNull LinearLayout nativeContainer,
      @NonNull LinearLayout phone, @NonNull LinearLayout photographyGuideHomeLayout,
      @NonNull LinearLayout pro, @NonNull LinearLayout specialEdit,
      @NonNull LinearLayout specialPhoto, @NonNull LinearLayout specialPro) {
    this.rootView = rootView;
    this.editing = editing;
    this.nativeContainer = nativeContainer;
    this.phone = phone;
    this.photographyGuideHomeLayout = photographyGuideHomeLayout;
    this.pro = pro;
    this.specialEdit = specialEdit;
    this.specialPhoto = specialPhoto;
    this.specialPro = specialPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotographyGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotographyGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The addView below
    // attaches only when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photography_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotographyGuideHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each result is cast to LinearLayout. A child of another
    // type under a listed id throws ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.editing;
      LinearLayout editing = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (editing == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photography_guide_home_layout;
      LinearLayout photographyGuideHomeLayout =
          (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (photographyGuideHomeLayout == null) {
        break missingId;
      }

      id = R.id.pro;
      LinearLayout pro = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (pro == null) {
        break missingId;
      }

      id = R.id.specialEdit;
      LinearLayout specialEdit = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (specialEdit == null) {
        break missingId;
      }

      id = R.id.specialPhoto;
      LinearLayout specialPhoto = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (specialPhoto == null) {
        break missingId;
      }

      id = R.id.specialPro;
      LinearLayout specialPro = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (specialPro == null) {
        break missingId;
      }

      // Reached only when all eight children are found. The root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new FragmentPhotographyGuideHomeBinding((LinearLayout) rootView, editing,
          nativeContainer, phone, photographyGuideHomeLayout, pro, specialEdit, specialPhoto,
          specialPro);
    }
    // Example: if editing and native_container resolve but phone does not, id still holds
    // R.id.phone and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
