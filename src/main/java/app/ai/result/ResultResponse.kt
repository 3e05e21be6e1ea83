package app.ai.result

import app.ai.response.ResponseBase
import java.io.File

/** A finished module run: the file the backend generated. */
open class ResultResponse : ResponseBase() {
    var resultFile: File? = null
}
