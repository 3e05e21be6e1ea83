package util

/** Joins texts, as the device check does with the app signature and its salt. */
object StringFormatter {
    @JvmStatic
    fun format(value: String, suffix: String): String = value + suffix
}
