/*
 * Fragment whose binding comes from SocialMediaBindingInflater. After the view is created, it
 * reports ScreenCallback(3), sets a HomeAdapter holding a SocialMediaClickListener built with
 * index 0 on the apps list, then passes a second listener built with index 1 to
 * ActivityTracker.runWithActivity.
 */
package com.obverex.photoeditor.apps.ui.fragments.guide

import app.adapters.HomeAdapter
import android.os.Bundle
import android.view.View
import com.obverex.photoeditor.apps.databinding.FragmentSocialMediaGuideBinding
import com.github.cyvirel.base.activities.CommonFragment
import events.ScreenCallback
import guide.SocialMediaBindingInflater
import guide.SocialMediaClickListener
import app.lifecycle.ActivityTracker

class SocialMediaGuideFragment : CommonFragment<FragmentSocialMediaGuideBinding>(
  SocialMediaBindingInflater
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ActivityTracker.runWithContext(ScreenCallback(3))
    binding.apps.adapter = HomeAdapter(SocialMediaClickListener(this, 0))
    ActivityTracker.runWithActivity(SocialMediaClickListener(this, 1))
  }
}
