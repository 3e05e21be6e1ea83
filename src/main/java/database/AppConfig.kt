package database

import android.content.Context

/** How a database is to be opened: the app context and the file name (null: in memory). */
class AppConfig(val context: Context, val name: String?)
