/*
 * Detail screen for one place: after the view is created, it sets the toolbar title from the
 * place's nameRes and then hands DispatchLambda(this, 4) to ActivityTracker.runWithContext.
 */
package com.obverex.photoeditor.apps.ui.fragments.guide.detail

import android.os.Bundle
import android.view.View
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.github.cyvirel.base.activities.CommonFragment
import app.detail.ArgumentsSupplier
import app.detail.IconicPhotoDetailArgs
import app.detail.IconicPhotoDetailBindingInflater
import app.dialogs.DispatchLambda
import app.lifecycle.ActivityTracker
import navigation.ViewModelLazy

class IconicPhotoDetailFragment: CommonFragment<FragmentPlaceDetailBinding>(IconicPhotoDetailBindingInflater) {

  /**
   * args is the ViewModelLazy object itself and viewModel delegates to it, so both give access to
   * the same IconicPhotoDetailArgs supplied through ArgumentsSupplier(this, 1).
   */
  val args = ViewModelLazy(IconicPhotoDetailArgs::class, ArgumentsSupplier(this, 1))
  val viewModel: IconicPhotoDetailArgs by args

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ToolbarHelper.setTitle(getString(viewModel.place.nameRes))
    ActivityTracker.runWithContext(DispatchLambda(this, 4))
  }

}
