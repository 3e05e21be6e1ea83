// Stand-in for library helpers under an obfuscated name: l(exception) is kotlin's createFailure (a failed Result);
// y(connection, table) reads a table's schema from the database (the database library's TableInfo.read).
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun l(exception: Throwable): Any = Result.failure<Any?>(exception)

    /** The schema that the database file holds for [tableName], as PRAGMA table_info and foreign_key_list give it. */
    @JvmStatic
    fun y(connection: database.sqlite.Connection, tableName: String): tableschema.TableSchema {
        val columns = LinkedHashMap<String, tableschema.ColumnSchema>()
        val info = connection.prepare("PRAGMA table_info(`$tableName`)")
        try {
            while (info.step()) {
                val name = info.getText(1)
                val default = if (info.isNull(4)) null else info.getText(4)
                columns[name] = tableschema.ColumnSchema(info.getLong(5).toInt(), name, info.getText(2), default, info.getLong(3) != 0L, 2)
            }
        } finally {
            info.close()
        }
        val foreignKeys = LinkedHashSet<Any?>()
        val keys = connection.prepare("PRAGMA foreign_key_list(`$tableName`)")
        try {
            while (keys.step()) foreignKeys.add("${keys.getText(2)}(${keys.getText(3)} -> ${keys.getText(4)})")
        } finally {
            keys.close()
        }
        return tableschema.TableSchema(tableName, columns, foreignKeys, emptySet())
    }

    /** Compose's KeyEventType of an Android key event: 2 key down, 1 key up, 0 otherwise. */
    @JvmStatic
    fun s(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
