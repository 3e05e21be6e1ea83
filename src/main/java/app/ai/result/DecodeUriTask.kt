/*
 * Decodes the picked Uri with loadBitmap, bounded to 512 by 512. It then hands the possibly null
 * bitmap to ShowResultTask on Main.
 */
package app.ai.result

import android.content.Context
import android.net.Uri
import app.data.repository.RemoteJsonBackend
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class DecodeUriTask(
    private val contextRef: WeakReference<Context>,
    private val uri: Uri,
    private val fragment: HomeAIFragment
) {


    suspend fun execute() {
        // A collected context ends the task silently, so ShowResultTask does not run.
        val context = contextRef.get() ?: return
        val bitmap = RemoteJsonBackend(context).loadBitmap(uri, 512, 512)
        withContext(Dispatchers.Main) {
            ShowResultTask(fragment, bitmap).execute()
        }
    }
}
