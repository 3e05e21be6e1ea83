// Stand-in for WorkManager's request parts (WorkRequest, Data, Constraints) under another package.
package work

import java.util.UUID

/** Work input or output values; the copy constructor copies them. */
class WorkData(values: Map<String, Any?> = emptyMap()) {
    val values: Map<String, Any?> = LinkedHashMap(values)

    constructor(other: WorkData) : this(other.values)
}

class Constraints(
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val contentUriTriggers: Set<String> = emptySet()
) {
    constructor(other: Constraints) : this(other.requiresCharging, other.requiresDeviceIdle, other.requiresBatteryNotLow, other.contentUriTriggers)

    fun hasContentUriTriggers(): Boolean = contentUriTriggers.isNotEmpty()
}

class WorkRequest(val id: UUID, val workSpec: model.WorkSpec, val tags: Set<String>)
