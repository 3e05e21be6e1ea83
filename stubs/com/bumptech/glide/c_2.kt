// Stand-in for library helpers under an obfuscated name: l(exception) is kotlin's createFailure (a failed Result).
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun l(exception: Throwable): Any = Result.failure<Any?>(exception)
}
