package app.player.base

/** A player that tells which commands it takes now. */
interface CommandPlayer {
    fun isCommandAvailable(command: Int): Boolean
}
