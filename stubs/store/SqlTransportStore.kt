// Stand-in for the transport runtime's SQLite event store, with the members its merged tasks use: the database
// (transport contexts, events, dropped-event counters, the global upload state), its clock and config, dropped-event
// records, transactions, and reading a cursor through a function.
package store

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import functional.MapFunction
import metrics.DropReason

fun interface StoreClock {
    fun time(): Long
}

class StoreConfig(@JvmField val cleanupAgeMs: Long = 7L * 24 * 60 * 60 * 1000)

class SqlTransportStore(
    context: Context,
    @JvmField val clock: StoreClock = StoreClock { System.currentTimeMillis() },
    @JvmField val config: StoreConfig = StoreConfig()
) {
    private val helper = object : SQLiteOpenHelper(context, "transport_events.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)")
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf<Any>(clock.time()))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    fun openDatabase(): SQLiteDatabase = helper.writableDatabase

    /** Adds count to the dropped-event counter of the log source and reason. */
    fun recordDropped(count: Int, reason: DropReason, logSource: String) {
        inTransaction(object : MapFunction {
            override fun apply(value: Any?): Any? {
                val db = value as SQLiteDatabase
                val statement = db.compileStatement(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?"
                )
                statement.bindLong(1, count.toLong())
                statement.bindString(2, logSource)
                statement.bindLong(3, reason.number.toLong())
                if (statement.executeUpdateDelete() == 0) {
                    val values = ContentValues()
                    values.put("log_source", logSource)
                    values.put("reason", reason.number)
                    values.put("events_dropped_count", count)
                    db.insert("log_event_dropped", null, values)
                }
                return null
            }
        })
    }

    /** Runs the function on the database in one transaction and returns its result. */
    fun inTransaction(function: MapFunction): Any? {
        val db = openDatabase()
        db.beginTransaction()
        try {
            val result = function.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        @JvmStatic
        fun readCursor(cursor: Cursor, handler: MapFunction): Any? = cursor.use { handler.apply(it) }
    }
}
