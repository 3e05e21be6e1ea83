package ads.result

/** Sent first, before the current-user (credit) request is made. */
object CreditsLoading : AiResult() {
    override fun toString(): String = "Loading"
}
