package values

/** A mutable slot holding one value. */
class ValueHolder(@JvmField var value: Any? = null)
