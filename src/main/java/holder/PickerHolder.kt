package holder

import progress.DownloadListener
import progress.ProgressCallbacks

/** The running result download under the name the push service sets it by: ProgressCallbacks.listener. */
object PickerHolder {
    @JvmStatic
    var instance: DownloadListener?
        get() = ProgressCallbacks.listener
        set(value) {
            ProgressCallbacks.listener = value
        }
}
