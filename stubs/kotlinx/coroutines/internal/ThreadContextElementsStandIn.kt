// Stand-in for kotlinx.coroutines' threadContextElements (internal to that library): how many thread-context
// elements the context carries.
@file:JvmName("ThreadContextElementsStandIn")
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

fun threadContextElements(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
