/*
 * Names the events for an ad load. Each null name is replaced by a default only in the AdEventSet
 * constructor, while the data-class properties keep the nulls. timeoutKey is an extra field, and
 * @JvmOverloads gives Java callers constructors that leave out trailing arguments.
 */
package ads.interstitial

data class LoadEvents @JvmOverloads constructor(
        override val eventLoaded: String? = null,
        override val eventFailed: String? = null,
        override val eventDisplayed: String? = null,
        override val eventDismissed: String? = null,
        val timeoutKey: String? = null
) :
AdEventSet(
        eventLoaded ?: "ad_loaded",
        eventFailed ?: "ad_error",
        eventDisplayed ?: "ad_displayed",
        eventDismissed ?: "ad_dismissed",
        false
) {
    /**
     * Combines the five properties and the constant false labelled reloadAfter; with every
     * property null, each step stays 0 and the result is 1237.
     */
    override fun hashCode(): Int {
        var result = eventLoaded?.hashCode() ?: 0
        result = result * 31 + (eventFailed?.hashCode() ?: 0)
        result = result * 31 + (eventDisplayed?.hashCode() ?: 0)
        result = result * 31 + (eventDismissed?.hashCode() ?: 0)
        result = result * 31 + (timeoutKey?.hashCode() ?: 0)
        // reloadAfter is always false; 1237 is the hash of Boolean false
        return result * 31 + 1237
    }

    override fun toString(): String =
            "Load(eventLoaded=$eventLoaded, eventFailed=$eventFailed, eventDisplayed=$eventDisplayed, eventDismissed=$eventDismissed, timeoutKey=$timeoutKey, reloadAfter=false)"
}
