/*
 * Identifies a coroutine in its context by a string name, using the companion Key for lookup and
 * treating instances with equal names as equal.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineName(
    val name: String
) : AbstractCoroutineContextElement(key = CoroutineName) {
    companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Equality rests only on name, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineName) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "CoroutineName($name)"
}
