package app.core

import workdata.WorkData

/**
 * A simple container to hold a WorkSpec's id and its progress.
 */
class WorkSpecProgress(
    /**
     * The id of the WorkSpec.
     */
    @JvmField val workSpecId: String?,
    /**
     * The progress of the WorkSpec.
     */
    @JvmField val progress: WorkData
)
