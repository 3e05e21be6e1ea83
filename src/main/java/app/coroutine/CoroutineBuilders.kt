package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines launch under the name the dispatchers use. */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** A scope over [context] (kotlinx.coroutines CoroutineScope(context)). */
    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}
