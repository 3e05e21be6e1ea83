// Stand-in for Compose's KeyInfo: the key (and optional object key) of a group in the slot table.
package androidx.compose.runtime

class KeyInfo(@JvmField val key: Int, @JvmField val objectKey: Any?)
