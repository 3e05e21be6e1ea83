package fonts

import android.graphics.Typeface

/** Resolves typeface requests, remembering each answer. */
class FontResolver {
    /** A resolved typeface. */
    class Result(val value: Typeface)

    private val cache = HashMap<TypefaceRequest, Result>()

    fun resolve(request: TypefaceRequest): Result = cache.getOrPut(request) {
        val base = request.fontFamily as? Typeface ?: Typeface.DEFAULT
        // A weight of 600 or more is drawn bold, as Typeface's styles carry no finer weight.
        Result(Typeface.create(base, (if (request.fontWeight >= 600) Typeface.BOLD else Typeface.NORMAL) or request.fontStyle))
    }
}
