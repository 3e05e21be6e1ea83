package ads.result

/** The AI feature whose credits a request checks. */
enum class ShapeModel {
    CHAT,
    IMAGE_GENERATION
}
