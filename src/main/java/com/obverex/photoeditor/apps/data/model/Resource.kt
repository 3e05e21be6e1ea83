/*
 * Wraps an operation's state as Success, Error or Loading, each holding optional data, message and
 * error code; Loading always has all three null.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep

@Keep
sealed class Resource<T>(
    data: T? = null,
    message: String? = null,
    errorCode: Int? = null
) {
    /**
     * Only data can be reassigned after construction.
     */
    var data: T? = data
    val message = message
    val errorCode: Int? = errorCode

    class Success<T>(
        data: T? = null,
        message: String? = null,
        errorCode: Int? = null
    ) : Resource<T>(data, message, errorCode)

    class Error<T>(
        data: T? = null,
        message: String? = null,
        errorCode: Int? = null
    ) : Resource<T>(data, message, errorCode)

    class Loading<T> : Resource<T>()
}
