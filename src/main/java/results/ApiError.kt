package results

/** A JSON backend call that failed; [code] is the HTTP status, or 500 for local failures. */
data class ApiError(val data: Any?, val message: String?, val code: Int, val extra: Any?)
