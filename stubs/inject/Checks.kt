// Stand-in for Firebase components' Preconditions: a required dependency must be provided.
package inject

object Checks {
    @JvmStatic
    fun requireProvided(value: Any?): Any = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
