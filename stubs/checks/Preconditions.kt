// Stand-in for Compose's precondition helpers: throws an IllegalArgumentException with the given message.
package checks

object Preconditions {
    @JvmStatic
    fun argumentError(message: String): Nothing = throw IllegalArgumentException(message)
}
