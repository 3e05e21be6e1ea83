/*
 * Handles the share and save buttons of a generation result: action 0 shares and any other value
 * saves. A video is shared through a FileProvider Uri and a chooser, or saved with progress
 * callbacks. An image is loaded and then shared or saved by fragment helpers on a background
 * coroutine. Saving first switches the save button to its progress state.
 */
package app.imagegen.detail

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import app.dispatch.ActionDispatcher
import app.editor.saveVideoFile
import app.toast.ToastUtils
import app.util2.AppUtils
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.isVideoResult
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ResultActionListener(
    private val action: Int,
    private val fragment: ImageGenerationFragment,
    private val result: ResultData
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Share action
                val f = fragment
                // A detached fragment makes the click do nothing.
                val activity = f.activity ?: return
                val context = f.context ?: return
                // Weak references let background work run without keeping the activity or context
                // alive.
                val activityRef = WeakReference(activity)
                val contextRef = WeakReference(context)
                AppUtils.logMemoryUsage("ImageGenerationFragment")
                if (result.isVideoResult()) {
                    // A video result with no file does nothing.
                    val videoFile = result.file ?: return
                    val act = activityRef.get() ?: return
                    try {
                        // getUriForFile throws if the file is outside the provider's configured
                        // paths; the catch below turns that into a toast.
                        val uri = FileProvider.getUriForFile(
                            act.applicationContext,
                            "com.obverex.photoeditor.apps.provider",
                            videoFile
                        )
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "video/*"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // Lets the receiving app read the content Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        act.startActivity(
                            Intent.createChooser(intent, act.getString(com.github.cyvirel.utils.R.string.adh_share))
                        )
                    } catch (e: Exception) {
                        Log.e("IntentUtil", "shareVideo: ", e)
                        Toast.makeText(act, "Failed to share video", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    f.scope.launch(Dispatchers.Default) {
                        // If the bitmap can't be loaded, the coroutine ends and nothing is shared.
                        val bitmap = f.loadResultBitmap(contextRef, result, activityRef) ?: return@launch
                        shareResultBitmap(activityRef, bitmap)
                    }
                }
            }
            else -> {
                // Save action
                val f = fragment
                val activityRef = WeakReference(f.activity)
                val binding = f.binding
                val saveProgressView = binding.appResultView.appSaveButton.findViewById<View>(R.id.save_progress)
                val saveIconView = binding.appResultView.appSaveButton.findViewById<View>(R.id.save_icon)
                val saveTextView = binding.appResultView.appSaveButton.findViewById<TextView>(R.id.save_text)
                val progressTextView = binding.appResultView.appSaveButton.findViewById<TextView>(R.id.save_progress_text)
                AppUtils.logMemoryUsage("ImageGenerationFragment")
                // The progress state at 0% is set before branching. On the video path, onComplete
                // later hides it and shows the icon and text again.
                saveProgressView.visibility = View.VISIBLE
                saveIconView.visibility = View.GONE
                saveTextView.visibility = View.GONE
                progressTextView.visibility = View.VISIBLE
                progressTextView.text = "0%"
                if (result.isVideoResult()) {
                    val sharedVideoFile = result.file ?: return
                    val act = activityRef.get() ?: return
                    val onProgress = ActionDispatcher(8, f, progressTextView)
                    val onComplete = ImageGenerationCallback(f, saveProgressView, progressTextView, saveIconView, saveTextView)
                    ToastUtils.showToast(act, act.getString(R.string.app_saving_video))
                    // The copy runs on an IO coroutine. Progress goes to the percentage text
                    // through onProgress, and completion goes through onComplete.
                    CoroutineScope(Dispatchers.IO).launch {
                        saveVideoFile(act, sharedVideoFile, onProgress, onComplete)
                    }
                } else {
                    f.scope.launch(Dispatchers.Default) {
                        // The coordinator is given the progress and button views along with the
                        // result.
                        f.resultSaveCoordinator(activityRef, result, f, progressTextView, saveProgressView, saveIconView, saveTextView)
                    }
                }
            }
        }
    }
}
