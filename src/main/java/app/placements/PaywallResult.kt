package app.placements

/** A paywall outcome that no paywall event carries: the show was refused by the click guard. */
enum class PaywallResult {
    BLOCKED
}
