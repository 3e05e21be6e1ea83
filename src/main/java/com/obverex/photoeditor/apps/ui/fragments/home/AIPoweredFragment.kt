/*
 * Shows the AI-powered tools screen as a list, logs that the screen was seen and registers the
 * native ad slot. All work happens in onViewCreated: the analytics event and the list setup each
 * run only while a context is attached, and the ad registration only while an activity is
 * attached.
 */
package com.obverex.photoeditor.apps.ui.fragments.home

import android.os.Bundle
import android.view.View
import app.adapters.HomeAdapter
import analytics.Analytics
import app.dialogs.DispatchLambda
import app.home.AiPoweredBindingInflater
import nativeads.NativeAdRegistry
import nativead.NativeContainer
import com.obverex.photoeditor.apps.data.model.AIItems
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.databinding.FragmentAiPoweredBinding
import com.github.cyvirel.base.activities.CommonFragment

class AIPoweredFragment : CommonFragment<FragmentAiPoweredBinding>(AiPoweredBindingInflater){


    /**
     * Receives the same items as the adapter, but the adapter is built from its own copy, so later
     * edits to this list do not reach the adapter.
     */
    private val aiItems = ArrayList<HomeItem>()
    /**
     * Assigned only inside the context block below, so it stays uninitialized if the view is
     * created while detached.
     */
    private lateinit var aiAdapter: HomeAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            Analytics.instance.logEvent(it, "app_ai_powered_screen_seen")
        }


        context?.let { ctx ->
            val items = AIItems.getAIItems(ctx)
            aiItems.clear()
            aiItems.addAll(items)

            aiAdapter = HomeAdapter(
                ArrayList(items),
                DispatchLambda(this, 5)
            )
            binding.recyclerView.adapter = aiAdapter
        }




        // The container wraps binding.nativeContainer, so it belongs to the current view.
        activity?.let { NativeAdRegistry.register(NativeContainer(it, binding.nativeContainer)) }



    }


}
