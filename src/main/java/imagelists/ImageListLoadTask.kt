package imagelists

import kotlinx.coroutines.CoroutineScope

/** The coroutine body that runs a loader's fetch. */
class ImageListLoadTask(private val loader: ImageListLoader<*>, @Suppress("unused") private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loader.load()
}
