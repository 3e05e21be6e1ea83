// Stand-in for DataStore's CorruptionException.
package datastore

class CorruptionException(message: String, cause: Throwable? = null) : java.io.IOException(message, cause)
