// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder config: encoders by class and null handling.
package encoders

class JsonEncoderConfig(
    val objectEncoders: Map<Class<*>, (Any?) -> Any?> = emptyMap(),
    val valueEncoders: Map<Class<*>, (Any?) -> String> = emptyMap(),
    val fallbackEncoder: ((Any?) -> Any?)? = null,
    val ignoreNullValues: Boolean = false
)
