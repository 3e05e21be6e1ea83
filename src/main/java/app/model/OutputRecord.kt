package app.model

/** One module run as the device keeps it: the history database's row (history_table). */
typealias OutputRecord = com.github.cyvirel.image.core.data.database.entity.HistoryEntity

/** The push response of a finished run, as the history row keeps it. */
typealias OutputOptions = response.ResponseData
