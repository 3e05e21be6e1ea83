// Stand-in for firebase-encoders' ObjectEncoder and EncodingException: an encoder writes one object into an
// encoder context.
package encoders

import java.io.IOException

fun interface ObjectEncoder<T> {
    @Throws(IOException::class)
    fun encode(obj: T, context: Any)
}

class EncodingException(message: String) : IOException(message)
