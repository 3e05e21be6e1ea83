// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext: writes a value as JSON with android.util.JsonWriter.
package encoders

import android.util.JsonWriter
import java.io.Writer

class JsonValueWriter(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any?) -> Any?>,
    private val valueEncoders: Map<Class<*>, (Any?) -> String>,
    private val fallbackEncoder: ((Any?) -> Any?)?,
    private val ignoreNullValues: Boolean
) {
    val jsonWriter = JsonWriter(writer)

    fun encode(value: Any?) {
        when (value) {
            null -> jsonWriter.nullValue()
            is Number -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is String -> jsonWriter.value(value)
            is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((k, v) in value) {
                    if (v == null && ignoreNullValues) continue
                    // Map keys become text here; the library throws EncodingException for any key
                    // that is not a String.
                    jsonWriter.name(k.toString())
                    encode(v)
                }
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                value.forEach { encode(it) }
                jsonWriter.endArray()
            }
            is Array<*> -> encode(value.asList())
            else -> {
                valueEncoders[value.javaClass]?.let { jsonWriter.value(it(value)); return }
                // A type with no encoder throws IllegalArgumentException here, where the library
                // throws EncodingException.
                val encoder = objectEncoders[value.javaClass] ?: fallbackEncoder
                    ?: throw IllegalArgumentException("Couldn't find encoder for type ${value.javaClass.canonicalName}")
                encode(encoder(value))
            }
        }
    }

    fun finish() {
        jsonWriter.flush()
    }
}
