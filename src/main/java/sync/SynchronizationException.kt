package sync

/** The store could not be locked in time. */
class SynchronizationException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
