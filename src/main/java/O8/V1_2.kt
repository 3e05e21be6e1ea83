package O8

/** List transforms (Guava Lists). */
object V1_2 {
    /** The list with each element mapped. */
    @JvmStatic
    fun G(list: List<*>, transform: Y1.d_2): List<Any?> = list.map { transform.apply(it) }
}
