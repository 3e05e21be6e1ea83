package config

/** A key with its value: kotlin.Pair. */
typealias ConfigEntry<A, B> = Pair<A, B>
