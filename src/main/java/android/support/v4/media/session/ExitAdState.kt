package android.support.v4.media.session

/** Whether the exit interstitial was asked for, so the app-open ad does not follow it. */
object ExitAdState {
    @JvmStatic
    var isExitAdRequested: Boolean = false
}
