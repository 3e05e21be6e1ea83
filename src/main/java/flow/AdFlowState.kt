package flow

/** Whether the splash ad flow is still pending; a start (app-open) ad waits until it is cleared. */
object AdFlowState {
    @JvmStatic
    var splashPending: Boolean = false
}
