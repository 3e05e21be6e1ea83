package app.ui

object LongArrayUtils {
    /** Index of [value] in the sorted [array], or -(insertion point) - 1 when it is absent. */
    @JvmStatic
    fun binarySearch(array: LongArray, value: Long): Int = java.util.Arrays.binarySearch(array, value)
}
