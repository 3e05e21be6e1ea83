package U2

/** A pair of values of a media request: b the first, c the second. */
class a_2(@JvmField val b: Any?, @JvmField val c: Any?)
