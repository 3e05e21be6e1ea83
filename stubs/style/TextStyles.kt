// Stand-ins for Compose's text style values: each holds the value the text savers write.
package style

class BaselineShift(@JvmField val multiplier: Float)

class Hyphens(@JvmField val value: Int)

class LineBreak(@JvmField val value: Int)

class LineHeightAlignment(@JvmField val value: Float)

class LineHeightTrim(@JvmField val value: Int)

/** The line height mode; the saved form carries the default one. */
class LineHeightMode(@JvmField val value: Int = 0)

class LineHeightStyle(@JvmField val alignment: Float, @JvmField val trim: Int)

class Linearity(@JvmField val value: Int)

class TextAlign(@JvmField val value: Int)

class TextDecoration(@JvmField val mask: Int)

class TextDirection(@JvmField val value: Int)

class TextGeometricTransform(@JvmField val scaleX: Float, @JvmField val skewX: Float)

class TextIndent(@JvmField val firstLine: Long, @JvmField val restLine: Long)

class TextMotion(@JvmField val linearity: Int, @JvmField val subpixelTextPositioning: Boolean)
