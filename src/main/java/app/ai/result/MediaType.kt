package app.ai.result

/** Kind of media a module produces. */
enum class MediaType {
    IMAGE
}
