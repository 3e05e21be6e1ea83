/*
 * Supplies an OpenDelegate with the schema of a one-table history database at version 1. It
 * provides the statements that create and drop history_table, the open and post-migration hooks,
 * and a check of the live table against an expected layout. createAllTables writes the first
 * constructor string into room_master_table, so that value and the CREATE statement must change
 * together. onValidateSchema builds the expected TableSchema from the same columns as the CREATE
 * statement and compares it with the one obtained for the connection, so an edit to one side needs
 * a matching edit to the other.
 */
package app.database

import database.sqlite.Connection
import app.util2.AppUtils
import com.bumptech.glide.c_2
import com.github.cyvirel.image.core.data.database.IBHistoryDatabase_Impl
import opendelegate.OpenDelegate
import schemacheck.SchemaCheckResult
import tableschema.ColumnSchema
import tableschema.TableSchema

/**
 * The first string is the same value that createAllTables writes as identity_hash.
 */
internal class HistoryDatabaseCallback(
    private val instance: IBHistoryDatabase_Impl
) : OpenDelegate(
    1,
    "359c2a6c17dc9cdb34b6da09e5471d48",
    "826a7f3ad1ba9e3b6e55311b1c1689c6"
) {
    override fun createAllTables(connection: Connection) {
        com.facebook.appevents.g_2.n(
            connection,
            "CREATE TABLE IF NOT EXISTS `history_table` (`outputId` TEXT NOT NULL, `app` TEXT NOT NULL, `status` TEXT NOT NULL, `orginalImagePath` TEXT, `generatedImageFileList` TEXT NOT NULL, `responseData` TEXT, `updateDate` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, PRIMARY KEY(`outputId`))"
        )
        com.facebook.appevents.g_2.n(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE on the fixed id 42 keeps a single master row, so running
        // createAllTables again overwrites the hash instead of adding a second row.
        com.facebook.appevents.g_2.n(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '359c2a6c17dc9cdb34b6da09e5471d48')"
        )
    }

    override fun dropAllTables(connection: Connection) {
        // Only history_table is dropped; room_master_table and its hash row stay in place.
        com.facebook.appevents.g_2.n(connection, "DROP TABLE IF EXISTS `history_table`")
    }

    override fun onCreate(connection: Connection) {
    }

    override fun onOpen(connection: Connection) {
        // Each open hands the connection to the database instance's invalidation tracker.
        instance.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: Connection) {
        // NOOP
    }

    override fun onPostMigrate(connection: Connection) {
        AppUtils.deleteFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: Connection): SchemaCheckResult {
        val _columnsHistoryTable: MutableMap<String, ColumnSchema> = mutableMapOf()
        // The first ColumnSchema argument is 1 only for outputId, matching its place as the sole
        // PRIMARY KEY column; the boolean is true for the NOT NULL columns, so orginalImagePath
        // and responseData carry false.
        _columnsHistoryTable["outputId"] =
            ColumnSchema(1, "outputId", "TEXT", null, true, (1))
        _columnsHistoryTable["app"] = ColumnSchema(0, "app", "TEXT", null, true, (1))
        _columnsHistoryTable["status"] = ColumnSchema(0, "status", "TEXT", null, true, (1))
        _columnsHistoryTable["orginalImagePath"] =
            ColumnSchema(0, "orginalImagePath", "TEXT", null, false, (1))
        _columnsHistoryTable["generatedImageFileList"] =
            ColumnSchema(0, "generatedImageFileList", "TEXT", null, true, (1))
        _columnsHistoryTable["responseData"] =
            ColumnSchema(0, "responseData", "TEXT", null, false, (1))
        _columnsHistoryTable["updateDate"] =
            ColumnSchema(0, "updateDate", "INTEGER", null, true, (1))
        _columnsHistoryTable["createDate"] =
            ColumnSchema(0, "createDate", "INTEGER", null, true, (1))
        // the history table has no foreign keys and no indices
        val _foreignKeysHistoryTable: MutableSet<Nothing> = mutableSetOf()
        val _indicesHistoryTable: MutableSet<Nothing> = mutableSetOf()
        val _infoHistoryTable: TableSchema =
            TableSchema(
                "history_table",
                _columnsHistoryTable,
                _foreignKeysHistoryTable,
                _indicesHistoryTable
            )
        val _existingHistoryTable: TableSchema =
            c_2.y(
                connection,
                "history_table"
            )
        // Any difference in columns, foreign keys or indices fails the check, and the message
        // places the expected and found schemas one after the other.
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
            return SchemaCheckResult(
                1,
                "history_table(com.github.cyvirel.image.core.data.database.entity.HistoryEntity).\n" +
                        " Expected:\n" + _infoHistoryTable + "\n" +
                        " Found:\n" + _existingHistoryTable,
                false
            )
        }
        return SchemaCheckResult(1, null, true)
    }
}
