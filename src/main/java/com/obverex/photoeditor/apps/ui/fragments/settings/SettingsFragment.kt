/*
 * Sets up the settings screen, where each row gets a click handler that has its own action code
 * and event string. It runs a settings callback with the context first, then binds the rows, then
 * queues a second callback with the activity. The ad choices row is hidden but still has its
 * handler attached.
 */
package com.obverex.photoeditor.apps.ui.fragments.settings

import android.os.Bundle
import android.view.View
import app.license.ActionClickListener
import app.selnodex.CallbackDispatcher
import app.lifecycle.ActivityTracker
import app.settings.SettingsBindingInflater
import app.settings.SettingsCallback
import app.ui.CallbackAdapter
import app.views.hide
import com.obverex.photoeditor.apps.databinding.FragmentSettingsAppBinding
import com.facebook.internal.x_2
import com.github.cyvirel.base.activities.CommonFragment

class SettingsFragment : CommonFragment<FragmentSettingsAppBinding>(SettingsBindingInflater) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // Code 0 selects the context-time step, and code 1 the activity-time step at the end.
        ActivityTracker.runWithContext(SettingsCallback(this, 0))

        x_2.b0(binding.appSettingCheckUpdatesButton, ActionClickListener(1), "app_settings_check_updates_click")

        x_2.b0(binding.appSettingSubsLayout, ActionClickListener(2), "app_settings_subs_track")



        val adChoices = binding.appSettingAdChoicesLayout
        // Hidden before it is bound, so the handler only matters if another step shows the row
        // again.
        adChoices.hide()
        x_2.b0(adChoices, ActionClickListener(3), "app_settings_ad_choices")

        x_2.b0(binding.appSettingRateLayout, ActionClickListener(4), "app_settings_rate")

        x_2.b0(binding.appSettingLicenseLayout, ActionClickListener(5), "app_settings_license")

        x_2.b0(binding.appSettingTermsPrivacyLayout, ActionClickListener(6), "app_settings_privacy_click")


        // Wrapped twice, with code 8 in CallbackDispatcher and 4 in CallbackAdapter, before it
        // runs on the activity.
        ActivityTracker.runWithActivity(CallbackAdapter(4, CallbackDispatcher(SettingsCallback(this, 1), 8)))


    }


}
