// Stand-in for WorkManager's ConstraintsState: whether the tracked constraints are met.
package status

class StatusUpdate(@JvmField val constraintsMet: Boolean)
