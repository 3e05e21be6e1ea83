/*
 * Names the events for an ad show. A null name gets its default only in the AdEventSet call, and
 * the properties keep the nulls. InterstitialActivityCallbacks checks for this type when it
 * decides whether to replay a show that was blocked.
 */
package ads.interstitial

data class ShowEvents(
        override val eventLoaded: String? = null,
        override val eventFailed: String? = null,
        override val eventDisplayed: String? = null,
        override val eventDismissed: String? = null
) :
        AdEventSet(
                eventLoaded ?: "ad_loaded",
                eventFailed ?: "ad_error",
                eventDisplayed ?: "ad_displayed",
                eventDismissed ?: "ad_dismissed",
                false
        ) {
    /**
     * With every property null, result stays 0 and the hash is 1237; a non-null eventLoaded s
     * gives s.hashCode() times 31^4, plus 1237.
     */
    override fun hashCode(): Int {
        var result = eventLoaded?.hashCode() ?: 0
        result = result * 31 + (eventFailed?.hashCode() ?: 0)
        result = result * 31 + (eventDisplayed?.hashCode() ?: 0)
        result = result * 31 + (eventDismissed?.hashCode() ?: 0)
        // reloadAfter is always false; 1237 is the hash of Boolean false
        return result * 31 + 1237
    }

    override fun toString(): String =
            "Show(eventLoaded=$eventLoaded, eventFailed=$eventFailed, eventDisplayed=$eventDisplayed, eventDismissed=$eventDismissed, reloadAfter=false)"
}
