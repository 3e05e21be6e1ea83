package sync

/** Who holds a Lock. */
interface LockOwner
