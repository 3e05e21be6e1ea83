package opendelegate

import database.sqlite.Connection
import schemacheck.SchemaCheckResult

/**
 * A database's schema steps at version [version]: create and drop its tables, the open hooks, and
 * the check that an existing file matches [identityHash].
 */
abstract class OpenDelegate(
    val version: Int,
    val identityHash: String,
    val legacyIdentityHash: String
) : H1.g_2 {
    abstract fun createAllTables(connection: Connection)
    abstract fun dropAllTables(connection: Connection)
    abstract fun onCreate(connection: Connection)
    abstract fun onOpen(connection: Connection)
    abstract fun onPreMigrate(connection: Connection)
    abstract fun onPostMigrate(connection: Connection)
    abstract fun onValidateSchema(connection: Connection): SchemaCheckResult
}
