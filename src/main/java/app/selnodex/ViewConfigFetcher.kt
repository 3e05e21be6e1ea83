/*
 * Loads one placement's paywall and then its localized view configuration by suspending on SDK
 * callbacks, and reports to callback with PaywallLoaded or PaywallEmpty. Each stage logs started,
 * completed or failed analytics events for the placement. A paywall without a view configuration
 * goes to the product request handlers instead.
 */
package app.selnodex

import android.util.Log
import app.callbacks.ProductsCallback
import app.handlers.ProductsResultHandler
import app.paywall.Completed
import app.paywall.Failed
import app.paywall.PaywallEmpty
import app.paywall.PaywallLoaded
import app.paywall.ProductsEvent
import app.paywall.Started
import app.paywall.ViewConfigEvent
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.TimeInterval
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewConfigFetcher(
    private val placementId: String,
    private val callback: (Any?) -> Unit,
) {
    suspend fun fetch() {
        try {
            val locale = Locale.getDefault().getLanguage()

            // PaywallResultCallback turns an SDK error into a thrown SelnodexError, so failures of
            // this request reach the catch block below.
            val result: SelnodexResult<SelnodexPaywall> =
                suspendCancellableCoroutine<SelnodexResult<SelnodexPaywall>> { cont ->
                    val resultCallback =
                        PaywallResultCallback(cont)
                    Selnodex.getPaywall(placementId, locale, callback = resultCallback)
                }

            if (result is SelnodexResult.Error) {
                val error: SelnodexError = result.error
                val errorCode = buildErrorCode(error)
                logEvent(ViewConfigEvent(Failed(errorCode)), placementId)
                callback.invoke(PaywallEmpty)
                return
            }

            val paywall = (result as SelnodexResult.Success<SelnodexPaywall>).value

            if (!paywall.hasViewConfiguration()) {
                // Without a view configuration, placementId and callback go to the product
                // handlers, and fetch returns without calling callback itself.
                val productCallback = ProductsResultHandler(21, placementId, callback)
                logEvent(ProductsEvent(Started), placementId)
                Selnodex.getPaywallProducts(paywall, ProductsCallback(21, placementId, productCallback))
                return
            }

            logEvent(ViewConfigEvent(Started), placementId)

            // 15000 ms divided by 1000 gives a 15-second limit for the view configuration request.
            val timeInterval = TimeInterval.seconds((15000L / 1000).toInt())

            val viewConfigResult =
                suspendCancellableCoroutine<SelnodexResult<com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>> { cont ->
                    SelnodexUI.getViewConfiguration(
                        paywall,
                        timeInterval,
                        ViewConfigResultCallback(cont)
                    )
                }

            if (viewConfigResult is SelnodexResult.Error) {
                val configError: SelnodexError = viewConfigResult.error
                val errorCode = buildErrorCode(configError)
                logEvent(ViewConfigEvent(Failed(errorCode)), placementId)
                callback.invoke(PaywallEmpty)
                return
            }

            val viewConfig: com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration

            viewConfig = (viewConfigResult as SelnodexResult.Success<com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>).value
            val config = viewConfig


            // Fetches for different placements can write the cache from IO threads at the same
            // time, so puts lock on the map; a later fetch for the same placement replaces the
            // entry.
            synchronized(viewConfigCache) {
                viewConfigCache.put(placementId, WeakReference<com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>(config))
            }
            logEvent(ViewConfigEvent(Completed), placementId)
            callback.invoke(PaywallLoaded(config))
        } catch (e: Exception) {

            // Also catches CancellationException and the errors thrown through the result
            // callbacks, so cancellation or an SDK error still sends PaywallEmpty, with the
            // exception's localized message as the failure code.
            callback.invoke(PaywallEmpty)
            logEvent(ViewConfigEvent(Failed(e.getLocalizedMessage() ?: "Unknown error")), placementId)
            Log.e("fetchViewConfiguration", "Error fetching view configuration", e)
        }
    }
}
