// Stand-in for the merged helper that resumes a call's continuation: A with the body, B with the failure.
package com.unity3d.services.core.device.reader

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

object a_2 {
    @JvmStatic
    fun A(continuation: CancellableContinuation<Any?>, value: Any?) {
        continuation.resume(value)
    }

    @JvmStatic
    fun B(continuation: CancellableContinuation<Any?>, error: Throwable) {
        continuation.resumeWithException(error)
    }
}
