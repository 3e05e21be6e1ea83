package app.api

/**
 * Body of one module run sent to the image-core backend: Gson writes the subclass's fields, and
 * [requestId] names the response class registered for the run's push result.
 */
abstract class RequestBase(@Transient private val kind: Int = 0) {
    @Transient private var enabled: Boolean = true

    abstract fun getApp(): String

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun requestId(): String = getApp()
}
