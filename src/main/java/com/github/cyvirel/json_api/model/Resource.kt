/*
 * A sealed holder of an optional payload, a message and an error code.
 */
package com.github.cyvirel.json_api.model

import androidx.annotation.Keep

@Keep
sealed class Resource<T>(
    var data: T? = null,
    val message: String? = null,
    val errorCode: Int? = null
)
