package app.cancellation

import androidx.work.WorkInfo
import app.work.WorkController

/** Cancels one work request by its id: its work spec is marked CANCELLED in the work database. */
object WorkCanceller {
    @JvmStatic
    fun cancel(controller: WorkController, id: String) {
        controller.database.workSpecDao().setState(WorkInfo.State.CANCELLED, id)
    }
}
