package dialogs

import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import com.github.cyvirel.image.core.listener.ImageBackendListener

/** Posted on the main thread when the result download fails (kind 6): the run's listener gets the error. */
class ErrorTask(private val service: ImageFirebaseMessagingService, private val kind: Int) : Runnable {
    override fun run() {
        val message = service.getString(com.github.cyvirel.utils.R.string.adh_something_went_wrong)
        ImageBackendListener.instance?.callback?.onFailure(message)
    }
}
