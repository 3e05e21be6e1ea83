/*
 * Shows the photography guide menu, where six bound views share this fragment as their click
 * listener and onClick maps the clicked view's id to a Guide value. A matched Guide is wrapped in
 * ActionDispatcher(5, guide, this) inside CallbackWrapper(8, ...) and handed to
 * ActivityTracker.runWithActivity, and clicks from any other view do nothing. The listeners are
 * attached in onViewCreated, so onClick only fires once the binding exists.
 */
package com.obverex.photoeditor.apps.ui.fragments.guide

import android.os.Bundle
import android.view.View
import callbacks.CallbackWrapper
import com.obverex.photoeditor.apps.data.model.Guide
import com.obverex.photoeditor.apps.databinding.FragmentPhotographyGuideHomeBinding
import com.facebook.internal.FacebookUtils
import com.github.cyvirel.base.activities.CommonFragment
import app.dialogs.DispatchLambda
import dispatch.ActionDispatcher
import events.ScreenCallback
import guide.PhotographyGuideBindingInflater
import app.lifecycle.ActivityTracker
import app.state.AppGlobals

class PhotographyGuideFragment : CommonFragment<FragmentPhotographyGuideHomeBinding>(
  PhotographyGuideBindingInflater
), View.OnClickListener {

  override fun onClick(view: View) {
    val id = view.id
    // Ids are compared against the current binding; for example, a click on binding.pro yields
    // Guide.PRO, and an unlisted id yields null.
    val guide: Guide? = when (id) {
      binding.specialPhoto.id -> Guide.SPECIAL_PHONE
      binding.specialPro.id -> Guide.SPECIAL_PRO
      binding.specialEdit.id -> Guide.SPECIAL_EDITING
      binding.phone.id -> Guide.PHONE
      binding.pro.id -> Guide.PRO
      binding.editing.id -> Guide.EDITING
      else -> null
    }
    if (guide != null) {
      val appConfig = AppGlobals.appConfig
      ActivityTracker.runWithActivity(CallbackWrapper(8, ActionDispatcher(5, guide, this)))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ActivityTracker.runWithContext(ScreenCallback(2))
    //Binding
    FacebookUtils.setClickListener(binding.phone, this, null)
    FacebookUtils.setClickListener(binding.pro, this, null)
    FacebookUtils.setClickListener(binding.editing, this, null)
    FacebookUtils.setClickListener(binding.specialPhoto, this, null)
    FacebookUtils.setClickListener(binding.specialPro, this, null)
    FacebookUtils.setClickListener(binding.specialEdit, this, null)
    ActivityTracker.runWithActivity(DispatchLambda(this, 3))
  }
}
