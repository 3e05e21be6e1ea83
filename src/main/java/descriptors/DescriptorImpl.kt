package descriptors

/** The shape of a serialized type: its name, kind, and named elements with their own shapes. */
open class DescriptorImpl(
    private val name: String,
    val kind: Any?,
    val elementNames: List<String>,
    val elementDescriptors: List<DescriptorImpl>,
    var annotations: List<Annotation> = emptyList(),
) {
    fun serialName(): String = name
}
