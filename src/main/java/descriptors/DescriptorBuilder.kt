package descriptors

/** Collects the elements of a descriptor being built. */
class DescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<DescriptorImpl>()
    var annotations: List<Annotation> = emptyList()

    fun build(kind: Any?): DescriptorImpl = DescriptorImpl(serialName, kind, elementNames.toList(), elementDescriptors.toList(), annotations)

    companion object {
        /** Adds an element; a name may be used once. */
        @JvmStatic
        fun element(builder: DescriptorBuilder, name: String, descriptor: DescriptorImpl) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
