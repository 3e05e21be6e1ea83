/*
 * Describes a Triple as a class descriptor whose elements first, second and third each take the
 * descriptor of the matching part's serializer.
 */
package serialinternal

import descriptors.DescriptorImpl
import descriptors.SerialKinds

/** The Triple serializer, from the serializers of its three parts. */
class TripleTypeSerializer(
    val firstSerializer: TypeSerializer,
    val secondSerializer: TypeSerializer,
    val thirdSerializer: TypeSerializer,
) : TypeSerializer {
    /**
     * Built once at construction, so the parts' descriptors are read at that moment.
     */
    override val descriptor = DescriptorImpl(
        "kotlin.Triple", SerialKinds.CLASS, listOf("first", "second", "third"),
        listOf(firstSerializer.descriptor, secondSerializer.descriptor, thirdSerializer.descriptor),
    )
}
