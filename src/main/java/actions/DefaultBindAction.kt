package actions

import app.hooks.Logger2

/**
 * Profile-sync result handler that only logs the outcome.
 */
class DefaultBindAction(@Suppress("unused") private val kind: Int) : (Boolean?, String?) -> Unit? {
    override fun invoke(success: Boolean?, message: String?): Unit? {
        Logger2.debug("ADH_SelnodexManager", "syncProfile: success=$success, $message")
        return Unit
    }
}
