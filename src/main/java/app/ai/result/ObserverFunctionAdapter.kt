/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped lambda, so two
 * adapters built around the same function compare equal.
 */
package app.ai.result

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapt a kotlin `(T) -> Any?` lambda to [Observer] */
class ObserverFunctionAdapter<T>(
    val variant: Int,
    val function: (T) -> Any?
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this
        // function; variant is never compared.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
