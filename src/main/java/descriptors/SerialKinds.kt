package descriptors

/** Kinds of serialized shapes. */
object SerialKinds {
    /** Resolved at run time from the serializers module. */
    const val CONTEXTUAL = "CONTEXTUAL"
    const val STRING = "STRING"
    const val CLASS = "CLASS"
}
