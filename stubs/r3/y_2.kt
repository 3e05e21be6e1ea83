// Stand-in for Room's TransactionElement: marks a coroutine context that runs inside a transaction.
package r3

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class y_2 : AbstractCoroutineContextElement(a) {
    companion object {
        @JvmField
        val a = object : CoroutineContext.Key<y_2> {}
    }
}
