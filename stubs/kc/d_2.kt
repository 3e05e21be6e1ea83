// Stand-in for kotlin's restricted continuation made by createCoroutineFromSuspendFunction (empty context): forwards to the completion.
package kc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class d_2(private val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context

    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
}
