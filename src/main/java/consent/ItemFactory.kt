package consent

import android.os.Handler
import android.os.Looper

/** Makes a process-wide value on first use; kind 5 is the main-thread handler of AppGlobals. */
class ItemFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Handler(Looper.getMainLooper())
}
