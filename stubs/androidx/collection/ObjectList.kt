// Stand-in for androidx.collection's ObjectList helpers: the shared empty element array.
@file:JvmName("ObjectListKt")

package androidx.collection

@JvmField
val EmptyArray: Array<Any?> = arrayOfNulls(0)
