package tasks

import ads.interstitial.EntryPoint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.paywall.PaywallLoaded
import app.selnodex.PaywallDialogHelper
import app.selnodex.PaywallViewDialog
import app.selnodex.SelnodexManager
import requests.PaywallRequest

/**
 * Shows a placement's paywall over the activity it is run with: the SDK-rendered one when the
 * placement has a remote layout, else the given dialog with the placement's products. listener
 * gets every paywall event.
 */
class ShowPaywallTask(
    private val listener: ((Any?) -> Any?)?,
    private val placementId: String,
    private val request: PaywallRequest,
    private val entryPoint: EntryPoint,
    @Suppress("unused") private val kind: Int,
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val host = activity as? FragmentActivity ?: return
        SelnodexManager.fetchViewConfiguration(placementId) { result ->
            Handler(Looper.getMainLooper()).post {
                val dialog = if (result is PaywallLoaded) {
                    PaywallViewDialog().apply {
                        arguments = Bundle().apply { putString("arg_placement_id", placementId) }
                    }
                } else {
                    request.also { it.placementId = placementId }
                }
                dialog.entryPoint = entryPoint
                dialog.listener = listener
                PaywallDialogHelper.showDialogFragment(host, dialog)
            }
        }
    }
}
