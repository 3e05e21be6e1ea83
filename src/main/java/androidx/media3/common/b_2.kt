package androidx.media3.common

/** A media track's format; [n] is its sample MIME type. */
class b_2(@JvmField val n: String?)
