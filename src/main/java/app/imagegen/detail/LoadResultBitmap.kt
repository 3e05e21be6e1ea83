/*
 * Turns a result into a bitmap using a context held by a weak reference.
 */
package app.imagegen.detail

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import java.lang.ref.WeakReference

internal suspend fun ImageGenerationFragment.loadResultBitmap(resultContext: WeakReference<out Context?>, resultImageData: ResultData, activityRef: WeakReference<out FragmentActivity?>): Bitmap? {
    val resultData = resultContext.get()
    // A cleared reference gives null, so callers must handle a missing bitmap without any decode
    // having been tried.
    if (resultData == null) return null

    return resultImageData.toBitmap(resultData)
}
