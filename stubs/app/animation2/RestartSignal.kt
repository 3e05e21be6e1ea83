// Stand-in for Compose's cancellation that restarts a collecting block (AnchoredDrag's AnchoredDragFinishedSignal).
package app.animation2

import kotlinx.coroutines.CancellationException

class RestartSignal : CancellationException("Restarted for a new value")
