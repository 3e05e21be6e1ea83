package android.support.v4.media.session

/**
 * App-open ad state shared by the app. The rate dialog sets [showAppOpen] before it may send the
 * user to the store, so the app-open ad code can tell that the next resume follows that dialog.
 */
object AppOpenState {
    @JvmStatic
    var showAppOpen: Boolean = false
}
