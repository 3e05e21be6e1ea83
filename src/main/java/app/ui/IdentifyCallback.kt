package app.ui

import com.selnodex.errors.SelnodexError
import com.selnodex.utils.ErrorCallback

/** Reports how identifying the billing customer went: (true, message) or (false, error). */
class IdentifyCallback(private val result: Function2<Boolean?, String?, Unit?>) : ErrorCallback {
    override fun onResult(error: SelnodexError?) {
        if (error == null) {
            result.invoke(true, "Profile identified successfully")
        } else {
            result.invoke(false, error.localizedMessage)
        }
    }
}
