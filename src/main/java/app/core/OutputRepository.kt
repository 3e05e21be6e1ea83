package app.core

import android.content.Context
import app.model.OutputOptions
import app.model.OutputRecord
import app.model.UpdateParams
import com.google.gson.Gson

/** The module runs this device started, kept as JSON in the app's own preferences, one per output id. */
class OutputRepository(val context: Context) {

    /** As the push service makes it (kind 1): over the service's own context. */
    constructor(context: Context, kind: Int) : this(context)

    class Dao(context: Context) {
        private val preferences = context.getSharedPreferences("image_core_outputs", Context.MODE_PRIVATE)

        suspend fun findRecordSuspend(outputId: String): OutputRecord? =
            preferences.getString(outputId, null)?.let { Gson().fromJson(it, OutputRecord::class.java) }

        suspend fun insertRecord(record: OutputRecord) {
            preferences.edit().putString(record.outputId, Gson().toJson(record)).apply()
        }
    }

    private val dao = Dao(context)

    fun getDao(): Dao = dao

    /** Records a run the backend accepted: its output id, the storage it named and the input it ran on. */
    suspend fun updateOutputWithItems(params: UpdateParams) {
        val now = System.currentTimeMillis()
        val old = dao.findRecordSuspend(params.id)
        dao.insertRecord(
            OutputRecord(
                outputId = params.id,
                app = old?.app ?: "",
                status = old?.status ?: "processing",
                type = old?.type ?: "",
                items = old?.items ?: emptyList(),
                options = OutputOptions(params.storage, params.outputId),
                startTime = old?.startTime ?: now,
                endTime = old?.endTime ?: 0L
            )
        )
    }
}
