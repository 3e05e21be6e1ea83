package callbacks

/** A callback that ignores its result; kind 14 is the default of ConsentUtils.updateConsent. */
class DefaultCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
