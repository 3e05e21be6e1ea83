// Stand-in for the media3 Player interface (only the command check its callers use).
package player

interface PlayerBase {
    fun isCommandAvailable(command: Int): Boolean
}
