package files

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Gallery saves for callers that are not coroutines. */
object FileUtils {
    /** Saves [bitmap] to the gallery (app.editor.saveBitmap) in its own background scope. */
    @JvmStatic
    fun saveBitmap(activity: FragmentActivity, bitmap: Bitmap) {
        CoroutineScope(Dispatchers.Default).launch { app.editor.saveBitmap(activity, bitmap) }
    }
}
