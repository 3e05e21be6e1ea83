package paywallevents

/** A placement's product fetch gave no products. */
object NoProducts
