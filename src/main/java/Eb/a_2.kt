package Eb

/** A sub-adapter of the item-adapter library. */
interface a_2
