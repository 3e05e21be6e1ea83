/*
 * Describes String values with a string-kind descriptor that has no elements.
 */
package serialinternal

import descriptors.DescriptorImpl
import descriptors.SerialKinds

/** The String serializer. */
object StringTypeSerializer : TypeSerializer {
    override val descriptor = DescriptorImpl("kotlin.String", SerialKinds.STRING, emptyList(), emptyList())
}
