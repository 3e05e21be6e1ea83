// Stand-in for the media library's clock.
package timing

interface Clock {
    fun getElapsedRealtime(): Long
}
