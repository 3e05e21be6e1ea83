package values

/** A mutable slot holding one value. */
class ValueHolder(@JvmField var value: Any? = null) {
    /** The value held now. */
    fun refresh(): Any? = value
}
