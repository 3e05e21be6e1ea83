// Stand-in for a kotlinx.serialization serializer of one class, and the marker the descriptor-annotation constructor takes.
package serializers

import reflection.TypeRef

open class ClassSerializer(val type: TypeRef) {
    override fun toString() = "ClassSerializer(${type.kClass.qualifiedName})"
}

/** The serializer of [base] that also accepts null. */
class NullableSerializer(val base: Any) {
    override fun toString() = "$base?"
}

/** Marks a serializer type whose descriptor annotations are set. */
interface SerializerMarker
