/*
 * Builds asynchronous Handlers for a Looper and, when the companion loads, tries to build one for
 * the main looper. createHandler uses Handler.createAsync from API 28 onward. Before that it uses
 * the hidden Looper, Callback, boolean constructor, and it falls back to a plain Handler if that
 * constructor is absent.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.bumptech.glide.c_2
import results.ResultFailure

public abstract class MainThreadHandler private constructor() {
    public companion object {
        @JvmField
        public val ZERO: Int = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // wraps the main looper's handler; a failure yields null and the value is not kept
            val result: Any = try {
                HandlerWrapper(createHandler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                c_2.l(e)
            }
            val main = (if (result is ResultFailure) null else result) as HandlerWrapper?
        }

        @JvmStatic
        public fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, so invoke gets a null receiver; reflection errors in this
                // branch are not caught.
                val declareAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return declareAsync.invoke(null, looper) as Handler
            }
            return try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The true argument is the async flag, so messages from this Handler are not held
                // back by sync barriers.
                constructor.newInstance(
                    looper,
                    null, true
                )
            } catch (e: NoSuchMethodException) {
                // This fallback Handler is synchronous.
                Handler(
                    looper
                )
            }
        }
    }
}
