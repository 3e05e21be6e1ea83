// Stand-in for WorkManager's StartStopToken for a work id.
package workrun

import work.WorkId

class StartStopToken(val id: WorkId)
