/*
 * Paywall dialog whose content is a SelnodexUI paywall view built from a cached view config.
 * onCreate links a PaywallEventListener to this dialog through CallbackDispatcher case 0, so
 * events from the view reach handleEvent. onCreateView looks up the config by the arg_placement_id
 * argument and dismisses itself with no view when none is found.
 */
package app.selnodex

import adapters.InsetsListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.selnodex.ui.SelnodexUI
import app.detail2.SwitchLambda
import app.settings.ViewTagStore
import insets.ViewInsetsHelper
import insets.ViewInsetsRequest

class PaywallViewDialog : PaywallDialog() {

    lateinit var eventListener: PaywallEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is ready when onCreateView reads it; the lateinit throws if it is
        // read earlier.
        eventListener = PaywallEventListener(entryPoint.value, CallbackDispatcher(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A missing argument is read as an empty id rather than null.
        val paywallId = requireArguments().getString("arg_placement_id").orEmpty()

        // A missing cache entry, or a get() that yields null, dismisses with state loss and
        // returns no view.
        val config =
            SelnodexManager.viewConfigCache[paywallId]?.get() ?: run {
                dismissAllowingStateLoss()
                return null
            }

        return eventListener.let { listener ->
            val activity = requireActivity()
            SelnodexUI.getPaywallView(
                activity, config, SelnodexManager.getPlacementProducts(requireArguments().getString("arg_placement_id").orEmpty()), listener
            ).also { view ->

                view.setViewTreeLifecycleOwner(activity)
                ViewTagStore.attach(view, activity)
                // Insets go to SwitchLambda case 4 for this dialog, config and view, and
                // requestApplyInsets asks for a first pass right away.
                ViewInsetsHelper.setOnApplyWindowInsetsListener(
                    view,
                    InsetsListenerAdapter(SwitchLambda(this, config, 4, view), 18)
                )
                ViewInsetsRequest.requestApplyInsets(view)
            }
        }
    }
}
