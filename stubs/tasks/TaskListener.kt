// Stand-in for the event-transport library's schedule callback (internal): null on success.
package tasks

fun interface TaskListener {
    fun onScheduled(error: Exception?)
}
