/*
 * Exposes Dispatchers.IO as a static property for Java callers.
 */
package app.coroutine.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatcherHolder {
    @JvmStatic
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
