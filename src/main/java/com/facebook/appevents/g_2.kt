package com.facebook.appevents

/** Shared collection and comparison helpers. */
object g_2 {
    /** The elements as a list. */
    @JvmStatic
    fun <T> v(vararg elements: T): List<T> = elements.toList()

    /** The array's elements as a list. */
    @JvmStatic
    @JvmName("vArray")
    fun <T> v(elements: Array<T>): List<T> = elements.toList()

    /** Natural-order comparison of two values (nulls first). */
    @JvmStatic
    fun <T : Comparable<*>> j(a: T?, b: T?): Int = compareValues(a, b)

    /** The elements as a new mutable list (the saved form of a value's parts). */
    @JvmStatic
    fun f(vararg elements: Any?): ArrayList<Any?> = arrayListOf(*elements)

    /**
     * Each placeable paired with its offset provider, by index (a text layout's inline content placement);
     * null when there are no providers.
     */
    @JvmStatic
    fun e(placeables: List<*>, offsetProviders: Any?): List<Pair<Any?, Any?>>? {
        val providers = offsetProviders as? List<*> ?: return null
        return placeables.mapIndexed { index, placeable -> Pair(placeable, providers.getOrNull(index)) }
    }

    /** A one-element list. */
    @JvmStatic
    fun <T> u(element: T): List<T> = listOf(element)

    /** Runs one SQL statement on the connection (execSQL). */
    @JvmStatic
    fun n(connection: database.sqlite.Connection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }

    /** The application context. */
    @JvmStatic
    fun p(): android.content.Context = app.lifecycle.ActivityTracker.appContext

    /** Whether the uri is a MediaStore content uri. */
    @JvmStatic
    fun t(uri: android.net.Uri): Boolean = com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri(uri)
}
