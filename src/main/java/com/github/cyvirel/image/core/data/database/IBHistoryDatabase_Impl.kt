/*
 * Backs IBHistoryDatabase with one lazily created HistoryDao_Impl, shared by every historyDao
 * call. It also supplies a HistoryDatabaseCallback built on itself and an h_2 over "history_table"
 * with two empty string maps. d and k return empty mutable collections, and m maps HistoryDao to
 * an empty list.
 */
package com.github.cyvirel.image.core.data.database

import app.database.HistoryDatabaseCallback

import H1.g_2

import dao.HistoryDao
import dao.HistoryDao_Impl

import r3.h_2

import java.util.LinkedHashMap

import kotlin.reflect.KClass

/**
 * Generated implementation of [IBHistoryDatabase].
 */
class IBHistoryDatabase_Impl : IBHistoryDatabase() {

    /**
     * Lazy, so the DAO is created on the first historyDao call and reused afterwards.
     */
    val historyDaoLazy = lazy {
        HistoryDao_Impl(this)
    }
    override fun f(): g_2 = HistoryDatabaseCallback(this)

    override fun e(): h_2 = h_2(
        this,
        mutableMapOf<String, String>(),
        mutableMapOf<String, String>(),
        "history_table"
    )

    override fun d(map: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return mutableListOf()
    }

    override fun k(): Set<KClass<*>> {
        return mutableSetOf()
    }

    override fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _mapOfClassToListOfKClass = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // HistoryDao is the only key, and it maps to an empty list.
        _mapOfClassToListOfKClass.put(HistoryDao::class, emptyList())
        return _mapOfClassToListOfKClass
    }

    override fun historyDao(): HistoryDao = historyDaoLazy.value
}
