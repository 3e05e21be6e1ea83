/*
 * Fetches the output list for "animationer" on the IO dispatcher and then reports on the main
 * thread. Exactly one of the two callbacks runs: onSuccess with the copied list, or onError with a
 * message.
 */
package image.upload

import android.content.Context
import app.core.ApiHolder
import app.imagegen.detail.StyleListCallback
import app.upload.UploadApiClient
import com.github.cyvirel.image.core.data.model.ResponseDest
import com.github.cyvirel.utils.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ErrorResponseData as ResourceError

internal suspend fun startAnimation(holder: ApiHolder, onError: StyleListCallback, onSuccess: StyleListCallback) = withContext(Dispatchers.IO) {
    val result = (holder.client as UploadApiClient).fetchOutput("animationer")
    // Results are delivered on the main thread
    withContext(Dispatchers.Main) {
        // Only a non-error result with a non-empty collection counts as success; a null or empty
        // collection falls through to onError.
        if (result !is ResourceError) {
            val data = result.data as Collection<*>?
            if (data != null && data.isNotEmpty()) {
                // Each item is copied before delivery, keeping the server's id, which selection
                // compares.
                @Suppress("UNCHECKED_CAST")
                val list: List<ResponseDest> = (result.data as Iterable<ResponseDest>).map { item ->
                    item.copy()
                }
                onSuccess(list)
                return@withContext
            }
        }
        // The result's own message is used first, and the generic string only when it has none.
        val message = result.message
            ?: (holder.context as Context).getString(R.string.adh_something_went_wrong)
        onError(message)
    }
}
