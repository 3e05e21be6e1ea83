package ads.result

/** Result quality sent as the "quality" part of an image request. */
enum class Quality(val value: String) {
    LOW("low")
}
