/*
 * Arity 0 rebuilds an ItemSizeState from a saved list. Any other arity only casts its argument to
 * SlotScope and returns Unit.
 */
package app.ui.lambda

import app.subcompose.SlotScope

public class FactoryLambda(private val arity: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p0: Any?): Any? {
        when (arity) {
            0 -> {
                val list = p0 as kotlin.collections.List<Any?>
                // Slots 0 and 1 give size and fraction. Slot 2 is read lazily through
                // DispatchLambda kind 0 each time the item count is asked for.
                return ItemSizeState(list[0] as Int, list[1] as Float, DispatchLambda(list, 0))
            }
            else -> {
                p0 as SlotScope
                return Unit
            }
        }
    }

    public companion object {
        public val FIRST_INSTANCE: FactoryLambda = FactoryLambda(0)
        public val SECOND_INSTANCE: FactoryLambda = FactoryLambda(1)
    }
}
