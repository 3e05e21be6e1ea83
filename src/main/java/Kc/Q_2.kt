package Kc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher under the name the dispatchers use. */
object Q_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
