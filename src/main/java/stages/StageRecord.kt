package stages

/** How many times a stage has been reached; enabled once it has been reached at least once. */
data class StageRecord(val sessionNumber: Int, val enabled: Boolean)
