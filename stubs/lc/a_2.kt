// Stand-in for kotlin's BaseContinuationImpl: a suspend lambda that creates its own continuation.
package lc

import kotlin.coroutines.Continuation

abstract class a_2 {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>
}
