package descriptorbuilders

import descriptors.DescriptorImpl

/** Builds descriptors that have no elements of their own. */
object DescriptorFactory {
    @JvmStatic
    fun buildSerialDescriptor(serialName: String, kind: Any, typeParameters: Array<DescriptorImpl>): DescriptorImpl {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        return DescriptorImpl(serialName, kind, typeParameters.indices.map { it.toString() }, typeParameters.toList())
    }
}
