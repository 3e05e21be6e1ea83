package callback

/** Receives the steps of a list request: loading, then the list or an error message. */
interface LoadCallback {
    fun onLoading()

    fun onSuccess(animationStyles: List<*>)

    fun onError(errorMessage: String)
}
