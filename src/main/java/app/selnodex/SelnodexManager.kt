/*
 * Holds the shared paywall state: the lazy customer ID, the loaded SelnodexViewConfig, view
 * configurations held weakly per placement and products per placement. Helpers here start
 * background view-configuration fetches, turn SDK errors into short analytics codes, log
 * configuration events, and copy a fetched profile's subscription state into PremiumState and
 * saved preferences.
 */
package app.selnodex

import android.os.Bundle
import app.analytics.Analytics
import app.common.ValueInitializer
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.paywall.Failed
import app.preference.defaults.AppHolder
import app.premium.PremiumState
import app.ui.IdentifyCallback
import com.selnodex.errors.SelnodexError
import com.github.selnodex.data.ConfigurationEvents
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val customerUserId: Lazy<String> = run {
    lazy(ValueInitializer(28))
}

/**
 * Values are weak references, so a cached view configuration can vanish once nothing else holds
 * it; writers lock on the map itself.
 */
val viewConfigCache: LinkedHashMap<String, WeakReference<com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>?> =
    LinkedHashMap()

val placementProducts: LinkedHashMap<kotlin.String, Any?> =
    LinkedHashMap()

@Volatile
var viewConfig: com.github.selnodex.data.SelnodexViewConfig? = null

fun fetchViewConfiguration(
    placementId: String, callback: (Any?) -> Unit,
) {
    // Each call creates a new IO scope tied to no lifecycle, so the fetch runs on regardless of
    // the caller.
    CoroutineScope(Dispatchers.IO).launch {
        ViewConfigFetcher(
            placementId,
            callback
        ).fetch()
    }
}

fun getPlacementProducts(placementId: String): List<Any?> {
    val list = placementProducts.get(placementId)

    if (list == null) {
        return emptyList()
    }

    // Unchecked cast: a stored value that is not a List throws ClassCastException here.
    return list as List<Any?>
}

/**
 * For a code named TIMEOUT with message "Request timed out!", the message becomes
 * request_timed_out_, the joined text trimmed of underscores is timeout_request_timed_out, and
 * text over 40 characters is cut after trimming, which can leave a trailing underscore.
 */
fun buildErrorCode(error: SelnodexError): String {
    val errorCode = error.selnodexErrorCode.name
        .lowercase(Locale.ROOT).trim()
    val messagePart = (error.message ?: "").lowercase(Locale.ROOT).trim()
        .replace("[^a-z0-9]+".toRegex(), "_")
    val combined = "${errorCode}_${messagePart}"
    val cleaned = combined.trim('_')
    return if (cleaned.length > 40) cleaned.take(40) else cleaned
}

fun logEvent(events: ConfigurationEvents, placementId: String?) {
    val context = ActivityTracker.getCurrentContext()
    val params = Bundle()
    params.putInt("splash_session_count", com.facebook.internal.x_2.I())
    if (placementId != null) {
        params.putString("placement_id", placementId)
    }
    if (events.name is Failed) {
        val errorName = events.name as Failed
        params.putString("error_message", errorName.message)
    }
    Analytics.logEvent(context, events.event, params);
}

fun syncProfile(
    profile: com.selnodex.models.SelnodexProfile,
    function2: (kotlin.Boolean?, kotlin.String?) -> kotlin.Unit?,
) {

    val accessLevelKey = viewConfig?.accessLevelKey
    if (accessLevelKey == null || accessLevelKey.isBlank()) {
        Logger2.warn(
            "ADH_SelnodexManager",
            "Access level key is null. Ensure SelnodexViewConfig is set before calling syncProfile."
        );
        function2.invoke(
            false, "Access level key is null. Ensure SelnodexViewConfig is set before calling syncProfile."
        )
        return
    }

    val accessLevel = profile.accessLevels.get(accessLevelKey)
    // A missing access level counts as not subscribed.
    val isSubscribed = if (accessLevel != null) accessLevel.isActive else false

    PremiumState.isSubscribed = isSubscribed

    AppHolder.saveBoolean(isSubscribed, "subscription_status")

    val customerId = profile.customerUserId

    // If the SDK profile has no customer ID but a local one exists, the user is identified first
    // and IdentifyCallback, not this function, reports to function2.
    if ((customerId == null || customerId.isBlank()) && !customerUserId.value.isBlank()) {
        val resultCallback =
            IdentifyCallback(function2)
        com.selnodex.Selnodex.identify(customerUserId.value, callback = resultCallback)
        return
    }

    function2.invoke(true, "Profile fetched successfully")
}

fun syncProfileQuietly(profile: com.selnodex.models.SelnodexProfile) {
    syncProfile(profile, actions.DefaultBindAction(10))
}
