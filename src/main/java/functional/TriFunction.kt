package functional

/** A three-argument function: Kotlin's own Function3. */
typealias TriFunction<A, B, C, R> = (A, B, C) -> R
