/*
 * Kind 0 reads the value held by the receiver, and any other kind returns the receiver's simple
 * class name.
 */
package app.ui.lambda

import androidx.compose.runtime.X0_2

class ReceiverGetterReference(val kind: Int, private val receiver: Any) : () -> Any {

    override fun invoke(): Any = get()

    fun get(): Any {
        return when (kind) {
            0 -> (receiver as X0_2).value as Any
            else -> receiver.javaClass.simpleName
        }
    }
}
