// Stand-in for the kotlinx.coroutines CancellableContinuation (the resume the merged code calls).
package app.coroutine

import kotlin.coroutines.Continuation

interface CancellableContinuation<T> : Continuation<T>
