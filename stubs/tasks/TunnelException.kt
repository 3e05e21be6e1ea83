// Stand-in for Play Feature Delivery's TunnelException: carries a checked exception through an unchecked one.
package tasks

class TunnelException(message: String, cause: Throwable) : RuntimeException(message, cause)
