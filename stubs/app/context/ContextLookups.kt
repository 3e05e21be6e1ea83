// Stand-in for the Compose monotonic frame clock lookup in a coroutine context.
package app.context

import kotlin.coroutines.CoroutineContext

object ContextLookups {
    @JvmStatic
    fun frameClockOf(context: CoroutineContext): CoroutineContext.Element? =
        context.fold(null as CoroutineContext.Element?) { found, element ->
            found ?: element.takeIf { it.key.toString().contains("MonotonicFrameClock") }
        }
}
