// Stand-in for Room's EntityInsertionAdapter as generated for WorkManager's database (its kind picks the table).
package app.core

import androidx.room.RoomDatabase

class InsertionAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
