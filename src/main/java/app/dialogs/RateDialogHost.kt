package app.dialogs

import android.app.Activity

/**
 * A rate dialog that waits for the user to come back from the store listing.
 */
interface RateDialogHost {
    fun onReturnedFromStore(activity: Activity)
}
