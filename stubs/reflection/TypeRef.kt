// Stand-in for the kotlin type reference that kotlinx.serialization looks serializers up by.
package reflection

import kotlin.reflect.KClass

class TypeRef(val kClass: KClass<*>, val nullable: Boolean = false)
