/*
 * Zero-argument function whose shared instance returns a new Container on every call.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class ObjectFactory(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = Container()

    companion object {
        @JvmField
        val instance = ObjectFactory(0)
    }
}
