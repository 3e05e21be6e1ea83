package app.db

/** The SQLite open helper, as the open-helper factory names it. */
typealias OpenHelper = SqlOpenHelper
