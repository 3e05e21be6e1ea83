package app.upload

import app.core.OutputRepository
import app.model.OutputOptions
import app.model.OutputRecord

class MarkCompletedTask(
    val repository: OutputRepository,
    val outputId: String,
    val items: ArrayList<String>,
    val options: OutputOptions
) {
    /**
     * Does nothing when no record exists for outputId. Otherwise it keeps all the other fields and
     * writes status "completed" with the new items and options.
     */
    suspend fun markCompleted(){
        val dao = repository.getDao()

        val rec = dao.findRecordSuspend(outputId)
        rec?.let {
            val newCompletedRecord = OutputRecord(
                outputId = rec.outputId,
                app = rec.app,
                status = "completed",
                type = rec.type,
                items = items,
                options = options,
                startTime = rec.startTime,
                endTime = rec.endTime
            )

            dao.insertRecord(newCompletedRecord)
        }
    }
}
