package Fb

/** An item of the item-adapter library. */
interface a_2
