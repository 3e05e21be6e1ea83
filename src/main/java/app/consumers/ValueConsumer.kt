package app.consumers

/** Takes a value. */
interface ValueConsumer {
    fun accept(value: Any?)
}
