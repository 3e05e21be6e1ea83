package app.listeners

import app.hooks.Logger2
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Listener of the billing SDK's start: told whether the profile could be fetched and synced.
 * Kind 10 also takes the Firebase app instance id, which is only logged.
 */
open class CallbackLambda(val kind: Int) : (Boolean) -> Unit, OnSuccessListener<String> {

    override fun invoke(success: Boolean) {
        Logger2.debug("ADH_SelnodexHelper", "Selnodex init finished, success=$success")
    }

    override fun onSuccess(appInstanceId: String?) {
        Logger2.debug("ADH_SelnodexHelper", "Firebase app instance id: $appInstanceId")
    }
}
