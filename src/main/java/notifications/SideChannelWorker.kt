package notifications

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

/**
 * Posts the notifications of side-channel tasks on its own thread; message 0 carries a
 * SideChannelTask, posted under id 1 like the direct path.
 */
class SideChannelWorker(context: Context) {

    private val sender = NotificationSender(context)
    private val thread = HandlerThread("NotificationManagerCompat").apply { start() }

    val handler = Handler(thread.looper) { message ->
        val task = message.obj as? SideChannelTask
        if (message.what == 0 && task != null) {
            sender.notificationManager.notify(null, 1, task.notification)
        }
        true
    }
}
