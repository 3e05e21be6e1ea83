package serialinternal

import descriptors.DescriptorImpl

/** A serializer, known here by its descriptor. */
interface TypeSerializer {
    val descriptor: DescriptorImpl
}
