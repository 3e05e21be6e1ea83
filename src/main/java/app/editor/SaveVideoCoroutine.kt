/*
 * Copies a finished video file into the shared Movies collection, inside a folder named after the
 * app, and reports progress and the outcome. Below Android Q it writes the file into the public
 * Movies directory and then registers its path with MediaStore. On Q and later it inserts a
 * pending MediaStore entry, streams the bytes into that entry's URI and then clears the pending
 * flag. Progress goes to the dispatcher on the main thread as 10, then 30, then 30 to 90 during
 * the copy, then 100, and the listener gets a saved or failed message.
 */
package app.editor

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.dispatch.ActionDispatcher
import app.imagegen.detail.ImageGenerationCallback
import com.obverex.photoeditor.apps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Must be called from a coroutine; the file I/O runs on the caller's dispatcher, and only the
 * dispatcher and listener calls switch to Main.
 */
internal suspend fun saveVideoFile(
    context : FragmentActivity ,
    videoFile: File ,
    scope: ActionDispatcher,
    listener: ImageGenerationCallback
) {
    try {
        val timeInMillis = System.currentTimeMillis()
        // The name is the current time in milliseconds plus the extension, so each save normally
        // gets a new name.
        val fileName = "${timeInMillis}.mp4"
        withContext(Dispatchers.Main) {
            scope(10)
        }

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val videosDirectory = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_MOVIES
                ),
                context.getString(R.string.app_name)
            )

            if (!videosDirectory.exists()) {
                videosDirectory.mkdirs()
            }

            // Writing straight to a public path like this is only done on versions below Q.
            val outputFile = File(videosDirectory, fileName)
            withContext(Dispatchers.Main) {
                scope( 30)
            }

            videoFile.inputStream().use { input ->
                FileOutputStream(outputFile).use { output ->
                    val buffer = ByteArray(8192) // Standard buffer size (8KB)
                    val totalSize = videoFile.length()
                    var totalCopied = 0L
                    var bytesRead: Int

                    // read returns -1 at end of stream, which ends the loop; for an empty file
                    // that happens before any progress is computed, so totalSize is never used as
                    // a zero divisor.
                    while (input.read(buffer).also { bytesRead = it } >= 0) {
                        output.write(buffer, 0, bytesRead)
                        totalCopied += bytesRead
                        // Multiplying before dividing keeps integer precision: with totalSize 1000
                        // and 500 bytes copied, 500*60/1000 = 30, plus 30 gives 60.
                        val progress = ((totalCopied * 60) / totalSize).toInt() + 30 // Progress from 30 to 90
                        withContext(Dispatchers.Main) {
                            scope( progress)
                        }
                    }
                }
            }

            val contentValues = ContentValues().apply {
                // Registers the absolute path of the file just written so the media store lists
                // it.
                put(MediaStore.Video.Media.DATA , outputFile.absolutePath)
                put(MediaStore.Video.Media.MIME_TYPE , "video/mp4")
            }

            context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI ,
                contentValues
            )

            withContext(Dispatchers.Main) {
                scope( 100)
                listener.onVideoSaved(context.getString(R.string.app_video_saved))
            }
        } else {
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME , fileName)
                put(MediaStore.Video.Media.MIME_TYPE , "video/mp4")
                put(
                    MediaStore.Video.Media.RELATIVE_PATH ,
                    "Movies/" + context.getString(R.string.app_name)
                )
                // A pending entry stays hidden from other apps until the flag is cleared after the
                // copy.
                put(MediaStore.Video.Media.IS_PENDING , 1)
            }

            val videoUri = context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI ,
                contentValues
            )

            withContext(Dispatchers.Main) {
                scope( 30)
            }

            if (videoUri != null) {
                context.contentResolver.openOutputStream(videoUri)?.use { outputStream ->
                    videoFile.inputStream().use { input ->
                        val buffer = ByteArray(8192) // Standard buffer size (8KB)
                        val totalSize = videoFile.length()
                        var totalCopied = 0L
                        var bytesRead: Int

                        while (input.read(buffer).also { bytesRead = it } >= 0) {
                            outputStream.write(buffer , 0 , bytesRead)
                            totalCopied += bytesRead
                            val progress =
                                ((totalCopied * 60) / totalSize).toInt() + 30 // Progress from 30 to 90
                            withContext(Dispatchers.Main) {
                                scope( progress)
                            }
                        }
                    }
                }

                // The values are cleared first so the update changes only IS_PENDING and does not
                // resend the name or path.
                contentValues.clear()
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                context.contentResolver.update(videoUri, contentValues, null, null)

                withContext(Dispatchers.Main) {
                    scope( 100)
                    listener.onVideoSaved(context.getString(R.string.app_video_saved))
                }
            } else {
                // insert returned no URI, so nothing was written and failure is reported.
                withContext(Dispatchers.Main) {
                    listener.onDownloadFailed(context.getString(R.string.app_video_download_failed))
                }
            }
        }
    } catch (e: Exception) {
        // Any exception in either branch is logged, and failure is reported on the main thread.
        Log.e("IntentUtil", "saveVideoFile: ", e)
        withContext(Dispatchers.Main) {
            listener.onDownloadFailed(context.getString(R.string.app_video_download_failed))
        }
    }

}
