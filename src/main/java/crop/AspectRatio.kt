package crop

/** Crop frame ratios of CropImageView; FREE lets the frame take any shape. */
enum class AspectRatio(val width: Float, val height: Float) {
    FREE(0f, 0f),
    RATIO_1_1(1f, 1f),
    RATIO_2_1(2f, 1f),
    RATIO_4_3(4f, 3f),
    RATIO_4_5(4f, 5f)
}
