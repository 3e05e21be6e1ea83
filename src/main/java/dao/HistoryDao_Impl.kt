package dao

import com.github.cyvirel.image.core.data.database.IBHistoryDatabase

/** The generated HistoryDao of [database]; [converters] turn the stored JSON columns back into values. */
class HistoryDao_Impl(private val database: IBHistoryDatabase) : HistoryDao {
    val converters = HistoryConverters()
}
