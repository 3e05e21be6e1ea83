// Stand-in for the Compose runtime scope/record test used when filtering changed sets.
package app.ui

interface TrackedRecord {
    /** Whether the record is tracked under [flags]. */
    fun matches(flags: Int): Boolean
}
