package paywallevents

/** The products of a placement, once fetched. */
class ProductsLoaded(val products: List<*>)
