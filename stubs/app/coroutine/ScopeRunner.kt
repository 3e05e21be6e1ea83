// Stand-in for kotlinx.coroutines' coroutineScope as the pointer code calls it: block runs in a child scope that
// ends when all its children end.
package app.coroutine

import kotlinx.coroutines.coroutineScope

object ScopeRunner {
    suspend fun runScoped(block: suspend CollectorScope.() -> Unit) = coroutineScope {
        val context = coroutineContext
        object : CollectorScope {
            override val coroutineContext = context
        }.block()
    }
}
