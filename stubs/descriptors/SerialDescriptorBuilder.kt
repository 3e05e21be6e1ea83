// Stand-in for the kotlinx.serialization ClassSerialDescriptorBuilder: annotations and named elements in order.
package descriptors

class SerialDescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()
    val elementNames = mutableListOf<String>()
    val elementDescriptors = mutableListOf<Any>()

    fun element(name: String, descriptor: Any) {
        require(name !in elementNames) { "Element with name '$name' is already registered" }
        elementNames.add(name)
        elementDescriptors.add(descriptor)
    }
}
