package app.selnodex

import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import kotlinx.coroutines.CancellableContinuation

class ViewConfigResultCallback(private val continuation: CancellableContinuation<SelnodexResult<com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>>) :
    ResultCallback<SelnodexUI.LocalizedViewConfiguration> {
    /**
     * An error makes the suspended caller throw the SelnodexError rather than get an Error result,
     * and any second resume of this continuation would throw.
     */
    override fun onResult(result: SelnodexResult<SelnodexUI.LocalizedViewConfiguration>) {
        if (result is com.selnodex.utils.SelnodexResult.Success<*>) {
            continuation.resumeWith(Result.success(result))
        } else if (result is SelnodexResult.Error) {
            val error = result.error
            continuation.resumeWith(Result.failure(error))
        }
    }
}
