package app.notify

import encoders.ObjectEncoder
import java.io.OutputStream

/** What an object encoder writes into: the stream, the encoders by class, and the fallback encoder. */
class EncoderContext(
    val stream: OutputStream,
    val objectEncoders: Map<Class<*>, ObjectEncoder<Any>>,
    val valueEncoders: Map<*, *>,
    val fallbackEncoder: ObjectEncoder<Any>
)
