/*
 * Eight constants; their ordinals follow declaration order, from SELECT_IMAGE at 0 to RESULT_VIEW
 * at 7.
 */
package app.imagegen.detail

/** The screen that ImageGenerationFragment.setScreenState shows. */
enum class ImageGenerationStep {
    SELECT_IMAGE,
    SELECT_UPLOAD,
    CROP_IMAGE,
    PREVIEW_IMAGE,
    PROCESSING_IMAGE,
    ANIMATOR_STYLE_SELECT,
    ANIMATOR_STYLE_PREVIEW,
    RESULT_VIEW
}
