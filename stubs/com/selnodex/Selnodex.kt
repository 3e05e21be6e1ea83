// Stand-in for the Selnodex billing/paywall SDK (a billing service that can't be had here).
// It lists a placement's products from assets/selnodex_products.json and always answers unpaid:
// purchases and restores end in an error. Only a test may hand it a paid profile via `profile`.
package com.selnodex

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexLogHandler
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import java.math.BigDecimal
import org.json.JSONObject

object Selnodex {

    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var config: SelnodexConfig? = null
    private var logHandler: SelnodexLogHandler? = null

    /** The profile this stand-in answers: no active access level. */
    @JvmStatic
    var profile: SelnodexProfile = SelnodexProfile(null, emptyMap())

    @JvmStatic
    fun activate(context: Context, config: SelnodexConfig) {
        this.context = context.applicationContext
        this.config = config
        profile = profile.copy(customerUserId = profile.customerUserId ?: config.customerUserId)
        log("activate")
    }

    @JvmStatic
    fun setLogHandler(handler: SelnodexLogHandler) {
        logHandler = handler
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<SelnodexProfile>) {
        if (config == null) return post { callback.onResult(SelnodexResult.Error(notActivated())) }
        post { callback.onResult(SelnodexResult.Success(profile)) }
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: ErrorCallback) {
        if (config == null) return post { callback.onResult(notActivated()) }
        profile = profile.copy(customerUserId = customerUserId)
        post { callback.onResult(null) }
    }

    @JvmStatic
    fun updateProfile(params: SelnodexProfileParameters, callback: ErrorCallback) {
        if (config == null) return post { callback.onResult(notActivated()) }
        log("updateProfile ${params.customAttributes}")
        post { callback.onResult(null) }
    }

    @JvmStatic
    fun getPaywall(placementId: String, locale: String? = null, callback: ResultCallback<SelnodexPaywall>) {
        val products = readProducts(placementId)
        post {
            if (products == null) {
                callback.onResult(SelnodexResult.Error(SelnodexError(SelnodexErrorCode.NO_PAYWALL, "No paywall for placement $placementId")))
            } else {
                callback.onResult(SelnodexResult.Success(SelnodexPaywall(placementId, locale, products)))
            }
        }
    }

    @JvmStatic
    fun getPaywallProducts(paywall: SelnodexPaywall, callback: ResultCallback<List<SelnodexPaywallProduct>>) {
        post { callback.onResult(SelnodexResult.Success(paywall.products)) }
    }

    @JvmStatic
    fun makePurchase(activity: Activity, product: SelnodexPaywallProduct, callback: ResultCallback<SelnodexPurchaseResult>) {
        log("makePurchase ${product.vendorProductId}")
        post {
            if (profile.accessLevels.values.any { it.isActive }) {
                callback.onResult(SelnodexResult.Success(SelnodexPurchaseResult.Success(profile)))
            } else {
                callback.onResult(SelnodexResult.Error(SelnodexError(SelnodexErrorCode.BILLING_UNAVAILABLE, "Billing is not available")))
            }
        }
    }

    @JvmStatic
    fun restorePurchases(callback: ResultCallback<SelnodexProfile>) {
        post {
            if (profile.accessLevels.values.any { it.isActive }) {
                callback.onResult(SelnodexResult.Success(profile))
            } else {
                callback.onResult(SelnodexResult.Error(SelnodexError(SelnodexErrorCode.NO_PURCHASES_TO_RESTORE, "No purchases to restore")))
            }
        }
    }

    /** Products of one placement from the data file, or null when the placement isn't listed. */
    private fun readProducts(placementId: String): List<SelnodexPaywallProduct>? {
        val ctx = context ?: return null
        val root = try {
            JSONObject(ctx.assets.open("selnodex_products.json").bufferedReader().use { it.readText() })
        } catch (e: Exception) {
            log("products file unreadable: $e")
            return null
        }
        val list = root.optJSONArray(placementId) ?: return null
        return (0 until list.length()).map { i ->
            val o = list.getJSONObject(i)
            val unit = o.optString("period").takeIf { it.isNotEmpty() }?.let { SelnodexPeriodUnit.valueOf(it) }
            SelnodexPaywallProduct(
                vendorProductId = o.getString("vendorProductId"),
                localizedTitle = o.getString("localizedTitle"),
                price = SelnodexPaywallProduct.Price(BigDecimal(o.getString("amount")), o.getString("localizedString"), o.getString("currencyCode")),
                subscriptionDetails = unit?.let {
                    SelnodexPaywallProduct.SubscriptionDetails(
                        SelnodexPaywallProduct.SubscriptionPeriod(it, 1),
                        SelnodexEligibility.valueOf(o.optString("introEligibility", "ELIGIBLE")),
                    )
                },
            )
        }
    }

    private fun notActivated() = SelnodexError(SelnodexErrorCode.NOT_ACTIVATED, "Selnodex is not activated")

    private fun post(block: () -> Unit) {
        main.post(block)
    }

    private fun log(message: String) {
        Log.d("Selnodex", message)
        logHandler?.onLogMessageReceived(SelnodexLogLevel.INFO, message)
    }
}
