package app.imagegen.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * Shares a result image: writes it as a PNG into the cache folder that the app's FileProvider
 * serves, then opens the system share sheet for it. Nothing happens once the activity is gone.
 */
fun shareResultBitmap(activityRef: WeakReference<out Activity>, bitmap: Bitmap) {
    val activity = activityRef.get() ?: return
    try {
        val file = File(activity.cacheDir, "share_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, "com.obverex.photoeditor.apps.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(
            Intent.createChooser(intent, activity.getString(com.github.cyvirel.utils.R.string.adh_share))
        )
    } catch (e: Exception) {
        Log.e("IntentUtil", "shareImage: ", e)
    }
}
