package Y1

/** Maps a value (a Function of the merged library code). */
interface d_2 {
    fun apply(p0: Any?): Any?
}
