/*
 * Decodes images from content uris at a reduced size, saves bitmaps to the shared gallery, and
 * gives each activity one delayed full-screen loading spinner. The spinner is built lazily on the
 * main thread and kept in a map held by weak keys. Callers show it through showWithDelay and
 * remove it with hide.
 */
package com.obverex.photoeditor.apps.ui.fragments.ai

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import com.obverex.photoeditor.apps.R
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Decodes the image at this uri, scaled down to at most 2048 px a side; null when it can't be read. */
fun Uri.toBitmap(context: Context): Bitmap? = try {
    // The first pass reads only the image size, without decoding any pixels.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sample = 1
    // Doubles the sample until both sides fit. For a 5000x3000 image: at 2, 2500 is still over
    // 2048, so it moves to 4, giving 1250x750.
    while (bounds.outWidth / sample > 2048 || bounds.outHeight / sample > 2048) sample *= 2
    // The stream is opened again because the size pass used up the first one.
    context.contentResolver.openInputStream(this)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    }
} catch (e: Exception) {
    null
}

/** Saves the bitmap as a JPEG in the gallery (Pictures/<app name>), named after [name], and says so. */
fun Bitmap.saveToGallery(context: Context, name: String) {
    // The timestamp keeps repeated saves of the same name from colliding.
    val fileName = "${name}_${System.currentTimeMillis()}.jpg"
    val saved = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name))
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Counts as saved only when the row was inserted, the stream opened, and the compress
            // call returned true.
            uri != null && context.contentResolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 95, it) } == true
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.insertImage(context.contentResolver, this, fileName, null) != null
        }
    } catch (e: Exception) {
        false
    }
    // A toast is shown whether the save worked or failed.
    Toast.makeText(context, if (saved) R.string.app_image_saved else R.string.error_saving_image, Toast.LENGTH_SHORT).show()
}

/** A spinner over the whole screen of one activity, which it holds weakly so the map below can drop it. */
class LoadingView(activity: Activity) {
    private val activityRef = WeakReference(activity)
    private val handler = Handler(Looper.getMainLooper())
    private var overlay: FrameLayout? = null
    private val showTask = Runnable {
        val activity = activityRef.get()
        // The overlay null check stops a second overlay from being added. An activity that is gone
        // or finishing gets none.
        if (overlay == null && activity != null && !activity.isFinishing) {
            overlay = FrameLayout(activity).apply {
                // Being clickable, the overlay takes the touches meant for the views beneath it.
                isClickable = true
                addView(ProgressBar(activity), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            (activity.window.decorView as ViewGroup).addView(overlay,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Shows the spinner unless hide() comes within [delayMs]. */
    fun showWithDelay(delayMs: Long = 300L) {
        // Removing the pending task first restarts the delay, so repeated calls still give one
        // spinner.
        handler.removeCallbacks(showTask)
        handler.postDelayed(showTask, delayMs)
    }

    fun hide() {
        // Cancels a pending show and removes any overlay already added, so hide works before or
        // after the spinner appears.
        handler.removeCallbacks(showTask)
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}

/**
 * The weak keys let an entry go once its activity is collected.
 */
private val loadingViews = WeakHashMap<Activity, LoadingView>()

/** The activity's loading spinner (one per activity). */
fun Activity.getLoadingView(): LoadingView = loadingViews.getOrPut(this) { LoadingView(this) }
