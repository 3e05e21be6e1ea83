// Stand-in for Compose's text Shadow: its packed color, packed offset and blur radius.
package graphics

class Shadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)
