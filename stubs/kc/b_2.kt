// Stand-in for kotlin's createCoroutineUnintercepted continuation (empty context): on resume, runs the block with its receiver.
package kc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class b_2(
    private val completion: Continuation<Any?>,
    private val receiver: Any?,
    private val block: Function2<*, *, Any?>
) : Continuation<Unit> {
    override val context: CoroutineContext get() = completion.context

    /**
     * Each resume reruns the block, while kotlin's continuation hands a second resume's result to
     * the completion.
     */
    override fun resumeWith(result: Result<Unit>) {
        val outcome = runCatching {
            result.getOrThrow()
            @Suppress("UNCHECKED_CAST")
            (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, completion)
        }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(outcome)
    }
}
