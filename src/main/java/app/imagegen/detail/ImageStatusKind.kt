package app.imagegen.detail

/** State of a generation run in DetailViewModel, observed by ImageGenerationObserver (mode 2). */
enum class ImageStatusKind {
    IDLE,
    IMAGE_PROCESSING,
    UPLOAD_IMAGE,
    COMPLETED,
    FAILED
}
