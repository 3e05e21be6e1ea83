// Stand-in for the Selnodex billing SDK's UI part: no remote paywall layouts exist here, so
// getViewConfiguration answers an error and the app falls back to its own product paywalls.
package com.selnodex.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.TimeInterval

object SelnodexUI {

    class LocalizedViewConfiguration(val paywall: SelnodexPaywall)

    class MediaCacheConfiguration(val diskStorageSizeLimit: Long)

    sealed class Action {
        object Close : Action()
    }

    @JvmStatic
    fun getViewConfiguration(
        paywall: SelnodexPaywall,
        loadTimeout: TimeInterval,
        callback: ResultCallback<LocalizedViewConfiguration>,
    ) {
        Handler(Looper.getMainLooper()).post {
            callback.onResult(
                SelnodexResult.Error(SelnodexError(SelnodexErrorCode.NO_VIEW_CONFIGURATION, "No view configuration for ${paywall.placementId}"))
            )
        }
    }

    @JvmStatic
    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<Any?>?,
        eventListener: SelnodexUiDefaultEventListener,
    ): SelnodexPaywallView {
        val view = SelnodexPaywallView(activity)
        view.showPaywall(viewConfiguration, products, eventListener, SelnodexPaywallInsets.vertical(0, 0))
        return view
    }
}
