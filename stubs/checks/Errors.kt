// Stand-in for Compose's error helpers: throws an IllegalStateException with the given message.
package checks

object Errors {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
