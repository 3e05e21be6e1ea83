/*
 * Wraps the fragment_place_detail layout in typed fields: a LinearLayout root with eleven required
 * children, among them three RoundedImageView images, each paired with a zoom ImageView. Both
 * inflate overloads load the layout detached, attach it on request and then call bind, which can
 * also take a view inflated elsewhere. bind checks the children one by one in declaration order.
 * It either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.obverex.photoeditor.apps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obverex.photoeditor.apps.R;
import com.github.cyvirel.base.component.RoundedImageView;

import views.ViewFinder;

public final class FragmentPlaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout bigImageContainer;

  @NonNull
  public final TextView description;

  /**
   * Its companion field image1Zoom is looked up under image_1_zoom, so the image ids and their
   * zoom ids are spelled differently.
   */
  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final ImageView image1Zoom;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final ImageView image2Zoom;

  @NonNull
  public final RoundedImageView imageBig;

  @NonNull
  public final ImageView imageBigZoom;

  /**
   * A separate field from the private rootView, although both are LinearLayout. bind fills this
   * one by id lookup, while getRoot returns the bound view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView2;

  private FragmentPlaceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg,
      @NonNull FrameLayout bigImageContainer, @NonNull TextView description,
      @NonNull RoundedImageView image1, @NonNull ImageView image1Zoom,
      @NonNull RoundedImageView image2, @NonNull ImageView image2Zoom,
      @NonNull RoundedImageView imageBig, @NonNull ImageView imageBigZoom,
      @NonNull LinearLayout linearLayout, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.bg = bg;
    this.bigImageContainer = bigImageContainer;
    this.description = description;
    this.image1 = image1;
    this.image1Zoom = image1Zoom;
    this.image2 = image2;
    this.image2Zoom = image2Zoom;
    this.imageBig = imageBig;
    this.imageBigZoom = imageBigZoom;
    this.linearLayout = linearLayout;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root is in no hierarchy until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching and addView does it instead, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_place_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the child that came back null.
    // A child that is found but has the wrong widget type throws ClassCastException at its cast
    // instead.
    missingId: {
      id = R.id.bg;
      ImageView bg = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (bg == null) {
        break missingId;
      }

      id = R.id.big_image_container;
      FrameLayout bigImageContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (bigImageContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundedImageView image1 = (RoundedImageView) ViewFinder.findChildViewById(id, rootView);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_1_zoom;
      ImageView image1Zoom = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image1Zoom == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundedImageView image2 = (RoundedImageView) ViewFinder.findChildViewById(id, rootView);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_2_zoom;
      ImageView image2Zoom = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image2Zoom == null) {
        break missingId;
      }

      id = R.id.image_big;
      RoundedImageView imageBig = (RoundedImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageBig == null) {
        break missingId;
      }

      id = R.id.image_big_zoom;
      ImageView imageBigZoom = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageBigZoom == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = (ScrollView) ViewFinder.findChildViewById(id, rootView);
      if (scrollView2 == null) {
        break missingId;
      }

      // Reached only after all eleven children resolve. The root cast throws ClassCastException
      // when the bound view is not a LinearLayout.
      return new FragmentPlaceDetailBinding((LinearLayout) rootView, bg, bigImageContainer,
          description, image1, image1Zoom, image2, image2Zoom, imageBig, imageBigZoom, linearLayout,
          scrollView2);
    }
    // Example: with bg and big_image_container present but description absent, id equals
    // R.id.description and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
