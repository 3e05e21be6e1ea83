package com.github.cyvirel.image.core.data.database

import dao.HistoryDao
import database.sqlite.Connection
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
}
