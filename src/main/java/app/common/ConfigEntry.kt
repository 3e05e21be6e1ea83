package app.common

/** A pair of values (first, second). */
typealias ConfigEntry<A, B> = Pair<A, B>
