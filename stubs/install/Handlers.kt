// Stand-in for Play Feature Delivery's handler factory (an asynchronous Handler on the looper).
package install

import android.os.Handler
import android.os.Looper

object Handlers {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
