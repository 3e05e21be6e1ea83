/*
 * Shows a message as a short toast. showToast and showFail both pass straight to show, so failures
 * look the same as plain messages.
 */
package app.toast

import android.content.Context
import android.widget.Toast

/** Short toasts for messages and failures. */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, message: String) = show(context, message)

    @JvmStatic
    fun showFail(context: Context, message: String) = show(context, message)
}
