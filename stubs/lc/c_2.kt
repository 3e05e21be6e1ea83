// Stand-in for kotlin's ContinuationImpl: caches the continuation intercepted by its context's dispatcher.
package lc

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

abstract class c_2 : Continuation<Any?> {
    private var interceptedCache: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        interceptedCache ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { interceptedCache = it }
}
