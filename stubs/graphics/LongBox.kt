// Stand-in for Compose's Color under another name: the same thing as graphics.ColorValue.
package graphics

typealias LongBox = ColorValue
