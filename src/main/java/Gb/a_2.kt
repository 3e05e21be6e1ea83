package Gb

/** A list item's click hook in the item-adapter library. */
interface a_2
