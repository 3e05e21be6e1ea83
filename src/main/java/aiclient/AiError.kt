package aiclient

/** Why an AI image request failed. */
data class AiError(val message: String)
