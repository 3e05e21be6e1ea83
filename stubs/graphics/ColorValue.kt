// Stand-in for Compose's Color (its packed value).
package graphics

class ColorValue(val value: Long) {
    companion object {
        /** The packed value of an unspecified colour. */
        const val DEFAULT: Long = 16L
    }
}
