/*
 * Collects query parameters and other entries in one untyped list. The a method appends an encoded
 * "key=value" string, addAll spreads several container kinds into the list, and lookup scans the
 * list for a handler whose value class fits the requested class.
 */
package app.params

import app.handlers.ValueHandler
import com.facebook.p_2

class QueryParams : p_2 {
    val params: ArrayList<Any?>

    constructor() {
        this.params = ArrayList<Any?>()
    }

    constructor(initialCapacity: Int) {
        this.params = ArrayList(initialCapacity)
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes on either side are shared.
     */
    constructor(params: ArrayList<Any?>) {
        this.params = params
    }

    @Throws(Exception::class)
    override fun a(key: String, value: String) {
        // The value is URL-encoded and the key is not. Example: key "q" and value "a b" give
        // "q=a+b".
        val parameter = String.format(
            java.util.Locale.US,
            "%s=%s",
            key,
            java.net.URLEncoder.encode(value, "UTF-8")
        )
        this.params.add(parameter)
    }

    fun addAll(list: Any?) {
        if (list != null) {
            // Collection is checked before Iterable, so collections take the bulk addAll. Null
            // adds nothing, and any other type throws UnsupportedOperationException.
            if (list is kotlin.collections.Collection<*>) {
                this.params.addAll(list)
            } else if (list is kotlin.Array<*>) {
                // An empty array adds nothing and skips the capacity growth.
                if (list.size > 0) {
                    this.params.ensureCapacity(this.params.size + list.size)
                    java.util.Collections.addAll(this.params, *list)
                }
            } else if (list is kotlin.collections.Iterable<*>) {
                for (o in list) {
                    this.params.add(o)
                }
            } else if (list is kotlin.collections.Iterator<*>) {
                val iterator = list as Iterator<*>
                while (iterator.hasNext()) {
                    this.params.add(iterator.next())
                }
            } else {
                throw UnsupportedOperationException("Don't know how to spread " + list.javaClass)
            }
        }
    }

    @Synchronized
    fun lookup(valueClass: Class<*>): ValueHandler? {
        val count = this.params.size
        var i = 0
        while (i < count) {
            // Every entry must be a ProductClickListener. A string added by a makes this cast
            // throw.
            val entry = this.params[i] as ProductClickListener
            // The first matching entry wins, and a match means the entry's valueClass is the same
            // as or a supertype of the requested class. Example: an entry for Number matches a
            // lookup for Integer.
            if (entry.valueClass.isAssignableFrom(valueClass)) {
                return entry.handler
            }
            i++
        }
        // Returns null when no entry matches, including when the list is empty.
        return null
    }
}
