package p2

/** A media source and the source class it was built from. */
class W_2(@JvmField val b: Any)
