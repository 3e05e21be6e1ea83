package app.model

/** The result of one image-core backend call: the parsed body on success, else the message and code. */
sealed class ResponseData(val data: Any?, val message: String?, val statusCode: Int)

class SuccessResponseData(data: Any? = null, message: String? = null, statusCode: Int = 200) :
    ResponseData(data, message, statusCode)

class ErrorResponseData(message: String? = null, statusCode: Int) : ResponseData(null, message, statusCode)
