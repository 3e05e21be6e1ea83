package database

import app.db.SqlDatabase

/** Holds the open database once its open callback handed it over. */
class DbHolder {
    var db: SqlDatabase? = null
}
