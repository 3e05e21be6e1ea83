package aiclient

/** A successful AI image result. */
class AiSuccess(val image: AiImage)
