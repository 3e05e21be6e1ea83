package lambdas

/** A three-argument function, such as a view binding's inflate(inflater, parent, attachToParent). */
typealias TriFunction<A, B, C, R> = (A, B, C) -> R
