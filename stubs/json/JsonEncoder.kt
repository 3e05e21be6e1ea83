// Stand-in for the Firebase encoders' JSON writer: values, lists and maps are written as JSON, and other objects
// through the object or value encoder registered for their class, else the fallback; with nothing to write them,
// EncodingException.
package json

import android.util.JsonWriter
import codec.EncodingException
import java.io.Writer

fun interface ObjectEncoder {
    fun encode(value: Any, context: JsonEncoder)
}

fun interface ValueEncoder {
    fun encode(value: Any, writer: JsonWriter)
}

class EncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder>,
    @JvmField val fallbackEncoder: ObjectEncoder?,
    @JvmField val ignoreNullValues: Boolean
)

class JsonEncoder(
    @JvmField val writer: Writer,
    private val objectEncoders: Map<Class<*>, ObjectEncoder>,
    private val valueEncoders: Map<Class<*>, ValueEncoder>,
    private val fallbackEncoder: ObjectEncoder?,
    private val ignoreNullValues: Boolean
) {
    private val json = JsonWriter(writer)

    /** Writes a named field of the object being encoded. */
    fun add(name: String, value: Any?): JsonEncoder {
        if (value == null && ignoreNullValues) return this
        json.name(name)
        return add(value)
    }

    fun add(value: Any?): JsonEncoder {
        when (value) {
            null -> json.nullValue()
            is String -> json.value(value)
            is Boolean -> json.value(value)
            is Number -> json.value(value)
            is Collection<*> -> {
                json.beginArray()
                value.forEach { add(it) }
                json.endArray()
            }
            is Map<*, *> -> {
                json.beginObject()
                // Keys are turned into names through toString here, while Firebase's JSON encoder
                // rejects a map key that is not a String with an EncodingException.
                value.forEach { (k, v) -> add(k.toString(), v) }
                json.endObject()
            }
            else -> {
                // Arrays come here and need a registered or fallback encoder, while Firebase's
                // JSON encoder writes arrays as JSON arrays and byte arrays as Base64 strings.
                val valueEncoder = valueEncoders[value.javaClass]
                val objectEncoder = objectEncoders[value.javaClass] ?: fallbackEncoder
                when {
                    valueEncoder != null -> valueEncoder.encode(value, json)
                    objectEncoder != null -> {
                        json.beginObject()
                        objectEncoder.encode(value, this)
                        json.endObject()
                    }
                    else -> throw EncodingException("Couldn't find encoder for type " + value.javaClass.canonicalName)
                }
            }
        }
        return this
    }

    fun finish() {
        json.flush()
    }
}
