/*
 * Each call switches to the IO dispatcher and holds the database object's monitor, so calls
 * through this DAO on one database never overlap. A lookup is handed to ActionDispatcher kind 15
 * with the output id and this DAO. An insert binds the entity into an INSERT OR REPLACE, which
 * overwrites a conflicting row.
 */
package dao

import app.dispatch.ActionDispatcher
import com.github.cyvirel.image.core.data.database.IBHistoryDatabase
import com.github.cyvirel.image.core.data.database.entity.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The generated HistoryDao of [database]; [converters] turn the stored JSON columns back into values. */
class HistoryDao_Impl(private val database: IBHistoryDatabase) : HistoryDao {
    val converters = HistoryConverters()

    override suspend fun findRecordSuspend(outputId: String): HistoryEntity? = withContext(Dispatchers.IO) {
        synchronized(database) { ActionDispatcher(15, outputId, this@HistoryDao_Impl).invoke(database.connection) as HistoryEntity? }
    }

    override suspend fun insertRecord(record: HistoryEntity) = withContext(Dispatchers.IO) {
        synchronized(database) {
            database.connection.prepare(
                "INSERT OR REPLACE INTO `history_table` (`outputId`,`app`,`status`,`orginalImagePath`,`generatedImageFileList`,`responseData`,`updateDate`,`createDate`) VALUES (?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindText(1, record.outputId)
                statement.bindText(2, record.app)
                statement.bindText(3, record.status)
                record.type?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                // The file list is stored as Gson JSON text, e.g. ["a.png","b.png"], which
                // HistoryConverters.fromString reads back.
                statement.bindText(5, converters.fromList(record.items))
                record.options?.let { statement.bindText(6, converters.fromResponseData(it)) } ?: statement.bindNull(6)
                // By position, startTime fills updateDate and endTime fills createDate.
                statement.bindLong(7, record.startTime)
                statement.bindLong(8, record.endTime)
                statement.step()
            }
        }
        // This yields Unit explicitly, so the override returns Unit and not the value of the
        // synchronized block.
        Unit
    }
}
