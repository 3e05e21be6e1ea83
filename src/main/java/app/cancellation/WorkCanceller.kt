package app.cancellation

import app.work.WorkController
import java.util.UUID

/** Cancels one work request by its id. */
object WorkCanceller {
    @JvmStatic
    fun cancel(controller: WorkController, id: String) {
        controller.cancelWorkById(UUID.fromString(id))
    }
}
