// Stand-in for Room's withTransaction body that runs a suspend block in the transaction context.
package x3

import kotlin.coroutines.Continuation
import r3.u_2
import tc.b_2

class a_2(
    private val previous: Continuation<*>?,
    private val db: u_2,
    private val block: b_2,
    private val isReadOnly: Boolean,
    private val inTransaction: Boolean
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? = block.invoke(completion)
}
