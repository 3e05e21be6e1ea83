/*
 * Carries the options for opening a database, including where it is stored and whether recovery
 * may lose data.
 */
package app.db

import android.content.Context

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean,
    val inMemory: Boolean,
    val allowDataLossOnRecovery: Boolean = false
)
