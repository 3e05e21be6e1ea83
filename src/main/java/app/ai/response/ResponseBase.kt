package app.ai.response

/** Base of the responses a remote AI module run delivers. */
abstract class ResponseBase
