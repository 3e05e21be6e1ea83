/*
 * Exposes Dispatchers.Main as a static property for Java callers.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    @JvmStatic
    val main: CoroutineDispatcher get() = Dispatchers.Main
}
