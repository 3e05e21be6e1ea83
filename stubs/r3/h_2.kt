// Stand-in for the database library's invalidation tracker: the tables it watches, and the open connection it watches them on.
package r3

import database.sqlite.Connection

class h_2(
    val database: Any,
    val shadowTablesMap: Map<String, String>,
    val viewTables: Map<String, *>,
    vararg tableNames: String
) {
    val tableNames: List<String> = tableNames.toList()

    /** The connection of the open database, once it was opened. */
    var connection: Connection? = null
}
