package factory

/** Hands out the one shared locator instance that default providers fall back to. */
object ServiceLocator {
    @JvmStatic
    fun provide(): ServiceLocator = this
}
