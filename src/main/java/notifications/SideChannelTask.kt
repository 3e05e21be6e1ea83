package notifications

import android.app.Notification

/** One notification that the side-channel worker posts for [packageName]. */
class SideChannelTask(val packageName: String, val notification: Notification)
