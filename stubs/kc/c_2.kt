// Stand-in for kotlin's createCoroutineUnintercepted continuation (given context).
package kc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class c_2(
    completion: Continuation<Any?>,
    override val context: CoroutineContext,
    block: Function2<*, *, Any?>,
    receiver: Any?
) : b_2(completion, receiver, block)
