package app.workers

/** A running worker's owner; [container] is the processor that runs it. */
interface WorkerHolder {
    val container: Any?
}
