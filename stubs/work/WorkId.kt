// Stand-in for WorkManager's WorkGenerationalId.
package work

data class WorkId(val workSpecId: String, val generation: Int = 0)
