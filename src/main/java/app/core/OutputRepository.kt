package app.core

import android.content.Context
import app.model.OutputRecord
import app.model.UpdateParams
import com.github.cyvirel.image.core.data.database.IBHistoryDatabase
import dao.HistoryDao

/** The module runs this device started, kept in the history database, one row per output id. */
class OutputRepository(val context: Context) {

    /** As the push service makes it (kind 1): over the service's own context. */
    constructor(context: Context, kind: Int) : this(context)

    private val historyDao by lazy { IBHistoryDatabase.getInstance(context).historyDao() }

    fun getDao(): HistoryDao = historyDao

    /**
     * Records a run the backend accepted: its output id, the storage its result will come from (the
     * run's items until the result is unzipped) and the input it ran on.
     */
    suspend fun updateOutputWithItems(params: UpdateParams) {
        val now = System.currentTimeMillis()
        val old = historyDao.findRecordSuspend(params.id)
        historyDao.insertRecord(
            OutputRecord(
                outputId = params.id,
                app = old?.app ?: "",
                status = old?.status ?: "processing",
                type = params.outputId,
                items = params.storage,
                options = old?.options,
                startTime = now,
                endTime = old?.endTime ?: now
            )
        )
    }
}
