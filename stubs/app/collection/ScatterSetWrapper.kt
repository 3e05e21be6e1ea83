// Stand-in for the Compose ScatterSet wrapper: a Set view over scatter-set storage (metadata words and element slots).
package app.collection

class ScatterSetWrapper(val set: Storage) : AbstractSet<Any?>() {
    /** [a]: metadata words, a byte per slot (high bit set = empty); [b]: the element slots. */
    class Storage(val a: LongArray, val b: Array<Any?>)

    private val present: List<Any?>
        get() = set.b.indices.filter { (set.a[it shr 3] ushr ((it and 7) shl 3)) and 0xffL < 128L }.map { set.b[it] }

    override val size: Int get() = present.size
    override fun iterator(): Iterator<Any?> = present.iterator()
}
