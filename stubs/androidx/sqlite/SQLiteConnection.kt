// Stand-in name for SQLite 2.5's SQLiteConnection: the same thing as database.sqlite.Connection.
package androidx.sqlite

typealias SQLiteConnection = database.sqlite.Connection
