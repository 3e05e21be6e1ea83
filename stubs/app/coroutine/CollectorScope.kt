// Stand-in for a Compose pointer-input coroutine scope.
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface CollectorScope {
    val coroutineContext: CoroutineContext
}
