/*
 * Steps through a guide's tips one page at a time. onViewCreated shows the tip at currentPosition
 * and sets the toolbar title. It then wires the next and back views to PagerStepListener instances
 * built with 0 and 1. showTip validates the index, stores it and refreshes the image, texts and
 * button visibility together.
 */
package com.obverex.photoeditor.apps.ui.fragments.guide.detail

import android.os.Bundle
import android.view.View
import com.obverex.photoeditor.apps.databinding.FragmentPagerGuideBinding
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.facebook.internal.FacebookUtils
import com.github.cyvirel.base.activities.CommonFragment
import app.detail.ArgumentsSupplier
import app.detail.FragmentPagerGuideBindingInflater
import app.detail.PagerGuideArgs
import app.detail.PagerStepListener
import events.ScreenCallback
import app.lifecycle.ActivityTracker
import navigation.ViewModelLazy

class PagerGuideFragment : CommonFragment<FragmentPagerGuideBinding>(
  FragmentPagerGuideBindingInflater
) {

  val viewModel: PagerGuideArgs by ViewModelLazy(PagerGuideArgs::class, ArgumentsSupplier(this, 2))

  var currentPosition = 0

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ActivityTracker.runWithContext(ScreenCallback(5))
    showTip(currentPosition)
    ToolbarHelper.setTitle(getString(viewModel.guide.titleRes))
    FacebookUtils.setClickListener(binding.next, PagerStepListener(this, 0), null)
    FacebookUtils.setClickListener(binding.back, PagerStepListener(this, 1), null)
  }

  fun showTip(position: Int) {
    // Out-of-range positions leave the page unchanged; for example, with 3 tips, showTip(-1) and
    // showTip(3) return at once.
    if (position < 0) return
    if (position >= this.viewModel.guide.tips.size) return
    currentPosition = position
    val tips = this.viewModel.guide.tips
    // Back hides on the first tip and next on the last; with 3 tips, position 0 shows only next, 1
    // shows both, and 2 shows only back.
    binding.back.visibility = if (position == 0) View.GONE else View.VISIBLE
    binding.next.visibility = if (position == tips.size - 1) View.GONE else View.VISIBLE
    val tip = tips[position]
    tip.imageRes?.also { binding.image.setImageResource(it) }
    binding.description.text = binding.root.context.getString(tip.textRes)
    binding.title.text = binding.root.context.getString(tip.titleRes)
  }
}
