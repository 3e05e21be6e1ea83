// Stand-in name: kotlinx.coroutines' builders (BuildersKt) under an obfuscated name. M is withContext, A is launch with defaults.
package Kc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object G_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun M(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** launch$default: bit 1 of mask means the default context, bit 2 the default start. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun A(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit
        )
}
