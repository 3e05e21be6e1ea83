package upload

import sync.CriticalSection
import transport.TransportContext

/** Plans the next attempt of an upload that can't run now. */
class RescheduleSection(
    private val uploader: Uploader,
    private val transportContext: TransportContext,
    private val attemptNumber: Int,
) : CriticalSection<Unit> {
    override fun execute() {
        uploader.workScheduler.schedule(transportContext, attemptNumber + 1, false)
    }
}
