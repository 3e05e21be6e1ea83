package debugpanel

import android.view.View
import analytics.Analytics
import com.github.cyvirel.utils.debug.DebugActivity

/** Kinds 0 to 2 open that tab of the debug panel; kind 3 clears the logged events. */
class TabClickListener(val activity: DebugActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) {
            Analytics.events.clear()
        } else {
            activity.currentTab = DebugTab.values()[kind]
        }
        activity.refreshList()
    }
}
