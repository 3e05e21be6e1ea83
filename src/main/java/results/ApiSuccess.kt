package results

/** A JSON backend call that answered with [data] (the parsed list). */
data class ApiSuccess(val data: Any?, val message: String?, val code: Int, val extra: Any?)
