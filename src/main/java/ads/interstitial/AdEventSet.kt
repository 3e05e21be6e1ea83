package ads.interstitial

/**
 * The analytics event names of one interstitial request, and whether the ad is loaded again after
 * it was dismissed ([retryable]). Subclasses tell a load ([LoadEvents]) from a show request.
 */
open class AdEventSet(
    val loadedEvent: String,
    val errorEvent: String,
    val displayedEvent: String,
    val dismissedEvent: String,
    val retryable: Boolean
) {
    open val eventLoaded: String? get() = loadedEvent
    open val eventFailed: String? get() = errorEvent
    open val eventDisplayed: String? get() = displayedEvent
    open val eventDismissed: String? get() = dismissedEvent
}
