package app.selnodex

import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import kotlinx.coroutines.CancellableContinuation

class PaywallResultCallback(private val continuation: CancellableContinuation<SelnodexResult<SelnodexPaywall>>) :
    ResultCallback<SelnodexPaywall> {
    /**
     * An error resumes the continuation with the SelnodexError as an exception, so the awaiting
     * coroutine throws instead of receiving SelnodexResult.Error.
     */
    override fun onResult(result: SelnodexResult<SelnodexPaywall>) {
        if (result is SelnodexResult.Success<*>) {
            continuation.resumeWith(Result.success(result))
        } else if (result is SelnodexResult.Error) {
            val error: SelnodexError = result.error
            continuation.resumeWith(Result.failure(error))
        }
    }
}
