// Stand-in for a library holder whose active flag a lifecycle observer clears on every event.
package state

class ActiveStateHolder {
    @Volatile
    var activeNow: Boolean = true
        private set

    fun setActive(active: Boolean) {
        activeNow = active
    }
}
