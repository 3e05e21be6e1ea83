package strings

/** Joins of two names, as element and descriptor names are built from a parent name and a part. */
object StringUtils {
    /** [base] followed by [part]. */
    @JvmStatic
    fun combine(base: String, part: String): String = base + part

    /** [part] qualified by [base]: "base.part". */
    @JvmStatic
    fun resolve(base: String, part: String): String = "$base.$part"
}
