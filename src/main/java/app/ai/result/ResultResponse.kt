package app.ai.result

import app.ai.response.ResponseBase

/** A finished module run: the file the backend generated is its [resultFile]. */
open class ResultResponse : ResponseBase()
