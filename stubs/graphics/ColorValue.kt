// Stand-in for Compose's Color (its packed value).
package graphics

class ColorValue(val value: Long)
