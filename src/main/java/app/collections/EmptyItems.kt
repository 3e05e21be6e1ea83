package app.collections

/** The shared empty list: the same thing as collections.EmptyItems. */
typealias EmptyItems = collections.EmptyItems
