// Stand-in for WorkManager's WorkerStoppedException: a cancellation that carries the stop reason.
package work

class StoppedException(@JvmField val reason: Int) : java.util.concurrent.CancellationException("Worker stopped: $reason")
