package fonts

/** What a typeface is asked for by: family, weight, style, synthesis and the resource loader's key. */
data class TypefaceRequest(
    val fontFamily: Any?,
    val fontWeight: Int,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceKey: Any?,
)
