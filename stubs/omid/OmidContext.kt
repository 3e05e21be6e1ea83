// Stand-in for the OMID SDK's activation context: the application context it was activated with.
package omid

import android.content.Context

class OmidContext private constructor() {
    val context: Context
        get() = app.lifecycle.ActivityTracker.appContext

    companion object {
        @JvmField
        val instance = OmidContext()
    }
}
