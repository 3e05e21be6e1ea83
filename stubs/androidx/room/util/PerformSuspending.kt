// Stand-in for Room 2.7's performSuspending (this build links Room 2.4): runs block on a connection to the open
// database off the main thread, inside a transaction when asked.
@file:JvmName("PerformSuspendingStandIn")
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R
): R = withContext(Dispatchers.IO) {
    val connection = SupportSQLiteConnection(db.openHelper.writableDatabase)
    if (inTransaction) db.runInTransaction<R> { block(connection) } else block(connection)
}
