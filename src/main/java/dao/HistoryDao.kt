package dao

import com.github.cyvirel.image.core.data.database.entity.HistoryEntity

/** The DAO of the history table (history_table). */
interface HistoryDao {
    /** The row of [outputId], or null. */
    suspend fun findRecordSuspend(outputId: String): HistoryEntity?

    /** Writes [record], replacing the row with the same output id. */
    suspend fun insertRecord(record: HistoryEntity)
}
