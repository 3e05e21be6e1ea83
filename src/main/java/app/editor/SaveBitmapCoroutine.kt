/*
 * Writes a bitmap as a PNG into shared storage under a folder named after the app. Below Android Q
 * it writes the file directly and then inserts a MediaStore row pointing to it. On Q and later it
 * inserts a pending row, streams into its URI and clears the pending flag. Each path shows a
 * "Saved..." toast on the main thread once it finishes.
 */
package app.editor

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the bitmap as PNG, with the current millis as the file name and the current second as
 * date added. Errors are logged, never rethrown.
 */
suspend fun saveBitmap(activity: FragmentActivity, bitmap: Bitmap) {
    val timestamp = System.currentTimeMillis()
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // DATE_ADDED is in seconds. Example: timestamp 5000 ms gives 5.
        put(MediaStore.Images.Media.DATE_ADDED, timestamp / 1000)
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Write the file directly on API 28 and below, then register it with MediaStore
        val path = File(
            Environment.getExternalStorageDirectory().toString() + "/" + activity.getString(
                R.string.app_name
            )
        )
        // The result of mkdirs is not checked. If the folder cannot be created, opening the stream
        // throws and the outer catch logs it.
        if (!path.exists()) {
            path.mkdirs()
        }

        val file = File(path, "$timestamp.png")
        try {
            val stream = FileOutputStream(file)
            try {
                // A false result from compress becomes an exception, so it takes the same
                // log-and-return path as other write errors.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw IllegalStateException("compress failed")
                }
            } catch (e: Exception) {
                Log.e("IntentUtil", "saveBitmapImage: ", e)
                // Returning here skips the MediaStore insert and the toast. The finally block
                // still closes the stream.
                return
            } finally {
                stream.close()
            }

            // The DATA column is what ties this row to the file written above.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // The toast is switched to the main dispatcher because this function may run on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                android.widget.Toast.makeText(activity, "Saved...", android.widget.Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("IntentUtil", "saveBitmapImage: ", e)
        }
    } else {
        // Use MediaStore on API 29+
        values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name))
        // The pending flag keeps the item hidden from other apps until the flag is cleared after
        // writing.
        values.put(MediaStore.Images.Media.IS_PENDING, true)
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // If insert returns null, nothing is written, logged or shown.
        if (uri != null) {
            try {
                val stream = activity.contentResolver.openOutputStream(uri)
                // With a null stream the compress step is skipped, but the pending flag is still
                // cleared and the toast still shows.
                if (stream != null) {
                    try {
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                            throw IllegalStateException("compress failed")
                        }
                    } catch (e: Exception) {
                        Log.e("IntentUtil", "saveBitmapImage: ", e)
                        return
                    } finally {
                        stream.close()
                    }
                }
                values.put(MediaStore.Images.Media.IS_PENDING, false)
                activity.contentResolver.update(uri, values, null, null)

                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, "Saved...", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e("IntentUtil", "saveBitmapImage: ", e)
            }
        }
    }
}
