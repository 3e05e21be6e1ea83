/*
 * Two-argument function taking a number and a Direction: it returns 0 for Ltr and otherwise the
 * number as an Int, so 10 with another direction gives 10.
 */
package app.compose

import kotlin.jvm.internal.Lambda

import units.Direction

class CenterOffsetFunction(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(t0: Any?, t1: Any?): Any? {
        val intValue = (t0 as Number).toInt()
        return Math.round((1 + (if ((t1 as Direction) != Direction.Ltr) -1.0f * -1 else -1.0f)) * (intValue / 2.0f))
    }

    companion object {
        @JvmField
        val instance = CenterOffsetFunction(2)
    }
}
