// Stand-in for the Compose runtime's error helper under its obfuscated name: d throws the given message.
package androidx.compose.runtime

object t_2 {
    @JvmStatic
    fun d(message: String): Nothing = throw IllegalStateException(message)
}
