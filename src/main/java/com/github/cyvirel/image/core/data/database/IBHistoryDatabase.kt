package com.github.cyvirel.image.core.data.database

import android.content.Context
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import dao.HistoryDao
import database.sqlite.Connection
import opendelegate.OpenDelegate
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/**
 * The history database: its generated subclass gives the schema delegate ([f]), the invalidation
 * tracker ([e]) and the DAO.
 */
abstract class IBHistoryDatabase {
    abstract fun f(): H1.g_2

    abstract fun e(): r3.h_2

    abstract fun d(map: LinkedHashMap<KClass<*>, Any>): List<Any>

    abstract fun k(): Set<KClass<*>>

    abstract fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    abstract fun historyDao(): HistoryDao

    val invalidationTracker: r3.h_2 by lazy { e() }

    /** Called on each open: the tracker watches the tables on this connection. */
    fun initInvalidationTracker(connection: Connection) {
        invalidationTracker.connection = connection
    }

    /** The open database file; the schema delegate creates its tables on the first open. */
    lateinit var connection: Connection
        private set

    internal fun open(context: Context) {
        val delegate = f() as OpenDelegate
        val callback = object : SupportSQLiteOpenHelper.Callback(delegate.version) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                SupportSQLiteConnection(db).let { delegate.createAllTables(it); delegate.onCreate(it) }
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                SupportSQLiteConnection(db).let { delegate.dropAllTables(it); delegate.createAllTables(it) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) = delegate.onOpen(SupportSQLiteConnection(db))
        }
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(NAME).callback(callback).build()
        )
        connection = SupportSQLiteConnection(helper.writableDatabase)
    }

    companion object {
        const val NAME = "ib_history.db"

        @Volatile
        private var instance: IBHistoryDatabase? = null

        /** The app's one history database, opened on first use. */
        fun getInstance(context: Context): IBHistoryDatabase = instance ?: synchronized(this) {
            instance ?: IBHistoryDatabase_Impl().also { it.open(context.applicationContext); instance = it }
        }
    }
}
