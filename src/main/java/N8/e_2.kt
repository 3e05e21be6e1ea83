package N8

/** Takes a value (a Consumer of the merged library code). */
interface e_2 {
    fun accept(p0: Any?)
}
