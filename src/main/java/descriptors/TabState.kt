package descriptors

/** A described structure: which of its elements are optional, and each element's own description. */
interface TabState {
    fun isNullable(): Boolean
    fun isElementOptional(index: Int): Boolean
    fun getElementDescriptor(index: Int): TabState
}
