package imageai

/** Screen states of the image-AI flow, in the order a user passes them. */
enum class ImageAiState {
    AGE_SELECTION,
    SELECT_IMAGE,
    SELECT_UPLOAD,
    CROP_IMAGE,
    PREVIEW_IMAGE,
    PROCESSING_IMAGE,
    RESULT_VIEW
}
