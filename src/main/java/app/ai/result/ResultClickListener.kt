/*
 * Both modes hand the work to a coroutine on the Default dispatcher in the fragment's scope. The
 * activity is held there only through a WeakReference, as is the context when sharing. Saving
 * first switches the save button to its progress look on the calling thread and then passes those
 * same views to the save coroutine.
 */
package app.ai.result

import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

// Mode 0 shares the result, any other mode saves it.
class ResultClickListener(val fragment: ImageAIFragment, val resultData: ResultData, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = fragment.activity
                // Sharing does nothing at all when either the activity or the context is null.
                if (activity != null) {
                    val context = fragment.context
                    if (context != null) {
                        val activityReference = WeakReference(activity)
                        val contextReference = WeakReference(context)
                        AppUtils.logMemoryUsage("ImageAIFragment")
                        fragment.coroutineScope.launch(Dispatchers.Default) { convertResultToBitmapCoroutine(contextReference, resultData, activityReference) }
                    }
                }
            }
            else -> {
                // The reference may wrap null when the fragment has no activity, and saving still
                // starts.
                val activity2 = WeakReference(fragment.activity)
                val progressView = fragment.binding.appResultView.appSaveButton.findViewById<View>(R.id.save_progress)
                val iconView = fragment.binding.appResultView.appSaveButton.findViewById<View>(R.id.save_icon)
                val textView = fragment.binding.appResultView.appSaveButton.findViewById<View>(R.id.save_text) as TextView
                AppUtils.logMemoryUsage("ImageAIFragment")
                // 0 is View.VISIBLE and 8 is View.GONE, so the progress indicator replaces the
                // icon and text.
                progressView.visibility = 0
                iconView.setVisibility(8)
                textView.setVisibility(8)
                // The fragment and the three views are passed directly, not weakly, so the
                // coroutine acts on the exact views changed above.
                fragment.coroutineScope.launch(Dispatchers.Default) { prepareSaveCoroutine(activity2, resultData, fragment, progressView, iconView, textView) }
            }
        }
    }
}
