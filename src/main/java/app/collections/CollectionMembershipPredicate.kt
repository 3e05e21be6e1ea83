/*
 * Acts as a one-argument membership predicate: type 0 checks the value itself against the
 * collection, and other types cast it to a map entry and check K_2.f of its View value.
 */
package app.collections

import android.view.View
import o1.K_2

public class CollectionMembershipPredicate(
    val type: Int,
    val collection: Collection<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
    0 -> return collection.contains(value)
    else -> {
        val view = (value as Map.Entry<*, *>).value as View?
        return (collection as Iterable<Any?>).contains(
            K_2.f(view)
        )
    }
    }
    }}
