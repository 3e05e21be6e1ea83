package aiclient

/** A failed AI image result. */
data class AiFailure(val error: AiError)
