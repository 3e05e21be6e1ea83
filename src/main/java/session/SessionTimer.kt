package session

/** Start time of the current app-open session; the splash resets it to 0. */
object SessionTimer {
    @JvmStatic
    var lastTime: Long = 0L
}
