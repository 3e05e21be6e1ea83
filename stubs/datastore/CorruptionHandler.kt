// Stand-in for DataStore's CorruptionHandler: produces replacement data for a corrupt file.
package datastore

interface CorruptionHandler {
    fun produce(collector: CorruptionException): Any?
}
