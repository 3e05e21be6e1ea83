package app.ai.response

/** Sent while a module run is still being processed by the backend. */
class ProcessingResponse : ResponseBase()
