package app.providers

/** Gives a value on demand. */
interface ValueProvider {
    fun provide(): Any?
}
