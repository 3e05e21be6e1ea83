/*
 * Shows one guide's tips as a list, with an optional header image and a toolbar title. Its
 * ExpansionPanelGuideArgs come through ViewModelLazy with ArgumentsSupplier(this, 0), so they are
 * first read inside onViewCreated, after the binding exists.
 */
package com.obverex.photoeditor.apps.ui.fragments.guide.detail

import app.adapters.HomeAdapter
import android.os.Bundle
import android.view.View
import com.obverex.photoeditor.apps.databinding.FragmentExpansionPanelGuideBinding
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.github.cyvirel.base.activities.CommonFragment
import app.detail.ArgumentsSupplier
import app.detail.ExpansionPanelBindingInflater
import app.detail.ExpansionPanelGuideArgs
import events.ScreenCallback
import app.lifecycle.ActivityTracker
import navigation.ViewModelLazy

class ExpansionPanelGuideFragment : CommonFragment<FragmentExpansionPanelGuideBinding>(
  ExpansionPanelBindingInflater
) {

  val viewModel: ExpansionPanelGuideArgs by ViewModelLazy(ExpansionPanelGuideArgs::class, ArgumentsSupplier(this, 0))

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ActivityTracker.runWithContext(ScreenCallback(4))
    // imageRes is nullable; when it is null, the image view keeps whatever the layout gave it.
    viewModel.guide.imageRes?.also { binding.image.setImageResource(it) }
    ToolbarHelper.setTitle(getString(viewModel.guide.titleRes))
    // The adapter is built empty and then given the guide's tips as its data.
    binding.tips.adapter = HomeAdapter().also {
      it.data = viewModel.guide.tips
    }
  }
}
