// Stand-in for Room's compatibility-mode transaction body: runs the suspend block inside the open transaction.
package x3

import kotlin.coroutines.Continuation
import r3.u_2
import tc.b_2

class d_2(
    private val previous: Continuation<*>?,
    private val db: u_2,
    private val block: b_2,
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = block.invoke(completion)
}
