package V1

/** A track group; c is its format list. */
class O_2(@JvmField val c: Any?)
