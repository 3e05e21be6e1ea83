package app.pairs

/** Two values handed on together: Kotlin's Pair. */
typealias ValuePair = Pair<Any?, Any?>
