package app.sync

import ads.result.CreditsErrorMessage
import ads.result.CreditsGranted
import ads.result.ErrorResult
import ads.result.SuccessResult
import app.editor.AiGenerateManager

/**
 * Answer of a credit refresh: keeps the granted credits for the generation gate, 0 when none are
 * left. Loading and other errors leave the stored balance as it is.
 */
class RefreshCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (result) {
            is SuccessResult -> (result.success as? CreditsGranted)?.let { AiGenerateManager.credits = it.amount }
            is ErrorResult -> if (result.error is CreditsErrorMessage) AiGenerateManager.credits = 0
        }
        return Unit
    }
}
