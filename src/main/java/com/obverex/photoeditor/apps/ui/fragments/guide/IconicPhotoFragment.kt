/*
 * Fragment whose binding comes from IconicPhotoBindingInflater. Once the view exists, it reports
 * ScreenCallback(1), puts a HomeAdapter holding an IconicPhotoClickListener built with index 0 on
 * the places list, and then hands a second listener built with index 1 to
 * ActivityTracker.runWithActivity.
 */
package com.obverex.photoeditor.apps.ui.fragments.guide

import app.adapters.HomeAdapter
import android.os.Bundle
import android.view.View
import com.obverex.photoeditor.apps.databinding.FragmentFamousPlacesBinding
import com.github.cyvirel.base.activities.CommonFragment
import events.ScreenCallback
import guide.IconicPhotoBindingInflater
import guide.IconicPhotoClickListener
import app.lifecycle.ActivityTracker

class IconicPhotoFragment : CommonFragment<FragmentFamousPlacesBinding>(IconicPhotoBindingInflater) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ActivityTracker.runWithContext(ScreenCallback(1))
    binding.places.adapter = HomeAdapter(IconicPhotoClickListener(this, 0))//Click listener and Adapter for the Iconic Photo
    ActivityTracker.runWithActivity(IconicPhotoClickListener(this, 1))
  }
}
