// Stand-in for Compose's JoinedKey: an int key and an object key compared together.
package androidx.compose.runtime

data class JoinedKey(val left: Any?, val right: Any?)
