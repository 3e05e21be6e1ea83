// Stand-in for androidx.collection's MutableScatterSet under the obfuscated name the merged code uses.
package androidx.collection

class B_2 {
    val elements = LinkedHashSet<Any?>()
}
