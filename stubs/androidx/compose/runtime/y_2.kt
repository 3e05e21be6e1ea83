// Stand-in for a Compose runtime read observer (obfuscated name): it records the values read.
package androidx.compose.runtime

open class y_2 {
    val reads = ArrayList<Any?>()

    open fun x(value: Any?) {
        reads.add(value)
    }

    val writes = ArrayList<Any?>()

    /** Records a value written (Compose's recordWriteOf). */
    open fun y(value: Any?) {
        writes.add(value)
    }
}
