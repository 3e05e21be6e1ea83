// Stand-in for Room 2.7's SupportSQLiteConnection: a database.sqlite.Connection over an open SupportSQLiteDatabase.
// A statement that reads rows (SELECT, PRAGMA, WITH) runs as a query; any other runs once as execSQL.
package androidx.room.driver

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import database.sqlite.Connection
import database.sqlite.Statement

class SupportSQLiteConnection(val db: SupportSQLiteDatabase) : Connection {
    override fun prepare(sql: String): Statement = SupportStatement(db, sql)

    override fun close() {}

    private class SupportStatement(private val db: SupportSQLiteDatabase, private val sql: String) : Statement {
        private val args = ArrayList<Any?>()
        private var cursor: Cursor? = null
        private var done = false
        private var row = false
        private val isQuery = sql.trimStart().take(6).uppercase().let { it.startsWith("SELECT") || it.startsWith("PRAGMA") || it.startsWith("WITH") }

        private fun bind(index: Int, value: Any?) {
            while (args.size < index) args.add(null)
            args[index - 1] = value
        }

        override fun bindLong(index: Int, value: Long) = bind(index, value)
        override fun bindText(index: Int, value: String) = bind(index, value)
        override fun bindNull(index: Int) = bind(index, null)

        override fun step(): Boolean {
            if (!isQuery) {
                if (!done) db.execSQL(sql, args.toTypedArray())
                done = true
                row = false
                return false
            }
            row = cursor().moveToNext()
            return row
        }

        /** The query runs with the values bound so far when its rows or columns are first asked for. */
        private fun cursor(): Cursor = cursor ?: db.query(SimpleSQLiteQuery(sql, args.toTypedArray())).also { cursor = it }

        override fun isRow(): Boolean = row
        override fun getText(index: Int): String = cursor!!.getString(index)
        override fun getLong(index: Int): Long = cursor!!.getLong(index)
        override fun isNull(index: Int): Boolean = cursor!!.isNull(index)
        override fun getColumnCount(): Int = if (isQuery) cursor().columnCount else 0
        override fun getColumnName(index: Int): String = cursor().getColumnName(index)

        override fun reset() {
            cursor?.close()
            cursor = null
            done = false
            row = false
        }

        override fun close() = reset()
    }
}
