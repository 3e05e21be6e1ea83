package app.selnodex

import com.github.selnodex.data.ConfigurationEvents
import com.github.selnodex.data.SelnodexViewConfig
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile

/**
 * The functions of SelnodexManager.kt under the name their callers use.
 */
object SelnodexManager {

    /** The manager itself; reading it at start-up makes sure the object is set up. */
    val sharedState: SelnodexManager get() = this

    var viewConfig: SelnodexViewConfig?
        get() = app.selnodex.viewConfig
        set(value) {
            app.selnodex.viewConfig = value
        }

    val viewConfigCache get() = app.selnodex.viewConfigCache

    fun fetchViewConfiguration(placementId: String, callback: (Any?) -> Unit) =
        app.selnodex.fetchViewConfiguration(placementId, callback)

    @Suppress("UNCHECKED_CAST")
    fun getPlacementProducts(placementId: String): List<SelnodexPaywallProduct> =
        app.selnodex.getPlacementProducts(placementId) as List<SelnodexPaywallProduct>

    fun buildErrorCode(error: SelnodexError): String = app.selnodex.buildErrorCode(error)

    fun logEvent(events: ConfigurationEvents, placementId: String?) = app.selnodex.logEvent(events, placementId)

    fun syncProfile(profile: SelnodexProfile, callback: (Boolean?, String?) -> Unit?) =
        app.selnodex.syncProfile(profile, callback)

    /** The profile fetch at start hands a one-argument listener: it learns only success or not. */
    fun syncProfile(profile: SelnodexProfile, callback: (Boolean) -> Any?) =
        app.selnodex.syncProfile(profile) { success, _ -> callback(success == true); Unit }

    fun syncProfileQuietly(profile: SelnodexProfile) = app.selnodex.syncProfileQuietly(profile)
}
