package results

/** Told the result of a task that succeeded. */
fun interface ResultHandler {
    fun invoke(result: Any?)
}
