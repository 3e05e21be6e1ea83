package app.animation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ScopedSuspendBlock(
    private val function: suspend (Any?) -> Unit,
    private val argument: Any?,
    private val scope: CoroutineScope,
) {
    /**
     * If function throws, the cancel is skipped and the exception propagates.
     */
    suspend fun run() {
        function(argument)
        // Ends the surrounding scope once the block has finished
        scope.cancel(RestartSignal())
    }
}
