/*
 * Runs on the main thread and does nothing unless the fragment is added and visible and the
 * activity is still alive. It then shows a saving toast and launches saveBitmap on a new
 * Default-dispatcher scope. Right after that it switches the views to the done state.
 */
package app.ai.result

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.editor.saveBitmap
import app.toast.ToastUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SaveImageTask(
    private val fragment: HomeAIFragment,
    private val fragmentRef: WeakReference<FragmentActivity>,
    private val bitmap: Bitmap,
    private val loadingView: View,
    private val doneView: View,
    private val statusText: TextView
) {
    suspend fun execute() {
        // Both checks must pass; otherwise there is no toast, no save and no view change.
        if (!(fragment.isAdded && fragment.isVisible)) return
        val act = fragmentRef.get() ?: return

        ToastUtils.showToast(
            act, act.getString(R.string.app_saving_image)
        )

        // execute does not wait on this launch, so the views below change while saveBitmap may
        // still be running.
        CoroutineScope(Dispatchers.Default).launch {
            saveBitmap(act, bitmap)
        }

        loadingView.visibility = View.GONE
        doneView.visibility = View.VISIBLE
        statusText.visibility = View.VISIBLE
    }
}
