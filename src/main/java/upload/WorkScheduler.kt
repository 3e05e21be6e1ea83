package upload

import transport.TransportContext

/** Plans the next upload attempt of a transport context. */
fun interface WorkScheduler {
    fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean)
}
