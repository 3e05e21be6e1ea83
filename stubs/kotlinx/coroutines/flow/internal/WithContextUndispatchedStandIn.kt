// Stand-in for kotlinx.coroutines' withContextUndispatched (internal to that library): runs block with value in
// newContext; countOrElement (the thread-context state) is not needed by this form.
@file:JvmName("WithContextUndispatchedStandIn")
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any = Unit,
    block: suspend (V) -> T
): T = withContext(newContext) { block(value) }
