// Stand-in for kotlinx.coroutines' CancellableContinuation as Task.await's completion listener sees it.
package coroutine

interface ResumableContinuation {
    fun resumeWith(result: Any?)

    fun cancel(cause: Throwable?): Boolean
}
