package serialinternal

import descriptors.DescriptorImpl
import descriptors.SerialKinds

/** The descriptor of a class whose serializer the compiler plugin generated. */
class GeneratedDescriptor(serialName: String, elementNames: List<String>, elementDescriptors: List<DescriptorImpl>) :
    DescriptorImpl(serialName, SerialKinds.CLASS, elementNames, elementDescriptors) {
    fun getElementDescriptor(index: Int): DescriptorImpl = elementDescriptors[index]
}
