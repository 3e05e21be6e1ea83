// Stand-in for library helpers under an obfuscated name: e is Throwable.addSuppressed, l is Room's getColumnIndexOrThrow.
package b6

import database.sqlite.Statement

object e_2 {
    @JvmStatic
    fun e(cause: Throwable, other: Throwable) {
        if (cause !== other) cause.addSuppressed(other)
    }

    @JvmStatic
    fun l(statement: Statement, name: String): Int {
        for (i in 0 until statement.columnCount) {
            val column = statement.getColumnName(i)
            if (column == name || column == "`$name`") return i
        }
        throw IllegalArgumentException("Column '$name' does not exist.")
    }
}
