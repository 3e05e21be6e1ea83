// Stand-in for the kotlinx.serialization descriptor-provider lambdas of the JSON element serializers (kinds 19-23: primitive, null, literal, object, array).
package providers

class DescriptorProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> "kotlinx.serialization.json.JsonPrimitive"
        20 -> "kotlinx.serialization.json.JsonNull"
        21 -> "kotlinx.serialization.json.JsonLiteral"
        22 -> "kotlinx.serialization.json.JsonObject"
        else -> "kotlinx.serialization.json.JsonArray"
    }
}
