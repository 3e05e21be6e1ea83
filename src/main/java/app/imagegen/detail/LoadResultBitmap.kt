package app.imagegen.detail

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.toBitmap
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal suspend fun ImageGenerationFragment.loadResultBitmap(resultContext: WeakReference<Context>, resultImageData: ResultData, activityRef: WeakReference<FragmentActivity>) {
    val resultData = resultContext.get()
    // Returns without any error shown if the context was collected or the data does not decode.
    if (resultData == null) return

    val resultImageBitmap = resultImageData.toBitmap(resultData)
        ?: return

    // Only the save step runs on Main; decoding stays on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        SaveBitmapSuspend(activityRef, resultImageBitmap)
    }
}
