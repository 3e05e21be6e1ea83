// Stand-in for the kotlinx.serialization check whether a class carries a generated serializer.
package serialutils

import reflection.TypeRef

object SerialUtils {
    /** Whether the class of [type] is java.io.Serializable, taken here as having a class serializer. */
    @JvmStatic
    fun hasClassSerializer(type: TypeRef): Boolean = java.io.Serializable::class.java.isAssignableFrom(type.kClass.java)
}
