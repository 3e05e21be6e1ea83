// Stand-in name: androidx.collection's SimpleArrayMap under its obfuscated name (untyped keys and values).
package androidx.collection

class s_2(capacity: Int) : SimpleArrayMap<Any?, Any?>(capacity)
