// Stand-in for androidx.collection's map (SimpleArrayMap) under an obfuscated name: k = get, m = put.
package androidx.collection

open class H_2<K, V> : SimpleArrayMap<K, V>() {
    fun k(key: K): V? = get(key)

    fun m(key: K, value: V): V? = put(key, value)
}
