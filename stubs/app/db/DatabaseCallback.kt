// Stand-in name for AndroidX SQLite's open-helper callback.
package app.db

typealias DatabaseCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
