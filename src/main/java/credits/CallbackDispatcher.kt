package credits

/** Paywall result callback: kind 4 runs onClosed once the paywall is done, whatever its result. */
class CallbackDispatcher(private val kind: Int, private val onClosed: () -> Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = onClosed()
}
