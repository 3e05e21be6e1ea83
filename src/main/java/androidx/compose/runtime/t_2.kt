package androidx.compose.runtime

/** Runtime error of the compose-style state code. */
object t_2 {
    @JvmStatic
    fun d(message: String): Nothing = throw IllegalStateException(message)
}
