package app.state

/** Turns a value into the form a StateRegistry keeps for it. */
interface StateSaver {
    fun save(value: Any?): Any?
}
