package paywall

import app.selnodex.SelnodexManager

/**
 * Paywalls by placement id. A placement is pending from its request until its products arrive,
 * when the entry is set to null.
 */
object PaywallManager {
    val pendingRequests: MutableMap<String, Any?> = LinkedHashMap()

    /** Loads the placement's paywall configuration and hands the result to the callback. */
    fun showPaywall(placementId: String, callback: (Any?) -> Any?) {
        pendingRequests[placementId] = callback
        SelnodexManager.fetchViewConfiguration(placementId) { callback(it) }
    }
}
