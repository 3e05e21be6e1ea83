// Stand-in for kotlin's continuation made by createCoroutineFromSuspendFunction (given context): forwards to the completion.
package kc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class e_2(completion: Continuation<Any?>, override val context: CoroutineContext) : d_2(completion)
