// Stand-in for the DataTransport runtime's JobInfoSchedulerService: the job service that uploads
// queued events; a is its scheduling attempt number.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobService

abstract class JobInfoSchedulerService : JobService() {
    companion object {
        @JvmField
        var a: Int = 0
    }
}
