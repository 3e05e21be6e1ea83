package polymorphic

import kotlin.reflect.KClass

/** A serializer for the subclasses of baseClass, chosen by a "type" field. */
class PolymorphicTypeSerializer(val baseClass: KClass<*>, var annotations: List<Annotation> = emptyList())
