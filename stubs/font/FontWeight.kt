// Stand-in name: Compose's FontWeight, the same thing as font.FontStyle.
package font

typealias FontWeight = FontStyle
