/*
 * MarkCompletedTask is a coroutine job that marks a stored output run as completed. When invoked,
 * it loads the record for outputId from the repository's DAO. If the record exists, it inserts a
 * record with the same identity fields, status "completed", and this task's items and options.
 */
package app.upload

import app.core.OutputRepository
import app.model.OutputOptions
import app.model.OutputRecord
import kotlinx.coroutines.CoroutineScope
import response.ResponseData

class MarkCompletedTask(
    val repository: OutputRepository,
    val outputId: String,
    val items: ArrayList<String>,
    val options: OutputOptions
) : suspend (CoroutineScope) -> Unit {

    /** The job the push service launches once a result was unzipped: the files become the run's items. */
    constructor(repository: OutputRepository, outputId: String, items: List<String>, response: ResponseData, completion: Any?) :
        this(repository, outputId, ArrayList(items), response)

    /**
     * The task implements the suspend (CoroutineScope) -> Unit function type, so it can be passed
     * anywhere such a block is expected. The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = markCompleted()
    suspend fun markCompleted(){
        val dao = repository.getDao()

        val rec = dao.findRecordSuspend(outputId)
        // If no record exists, nothing is written. Otherwise, app, type and both times are copied
        // unchanged, so only status, items and options differ from the stored record.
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
