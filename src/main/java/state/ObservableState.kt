package state

/** The current state of [owner]; starts as [interstitial.IdleState]. */
class ObservableState(val owner: Any) {
    @Volatile
    var value: Any? = interstitial.IdleState
}
