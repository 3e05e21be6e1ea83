package sync

import java.util.concurrent.Semaphore

/** A mutual-exclusion lock released by its owner (null: whoever holds it). */
class Lock {
    private val semaphore = Semaphore(1)
    private var owner: Any? = null

    fun tryLock(owner: Any?): Boolean = semaphore.tryAcquire().also { if (it) this.owner = owner }

    fun release(owner: Any?) {
        check(owner == null || owner == this.owner) { "Lock is held by ${this.owner}, not $owner" }
        this.owner = null
        semaphore.release()
    }
}
