package fonts

import android.graphics.Typeface

/** Resolves typeface requests, remembering each answer. */
class FontResolver {
    /** A resolved typeface. */
    class Result(val value: Typeface)

    private val cache = HashMap<TypefaceRequest, Result>()

    fun resolve(request: TypefaceRequest): Result = cache.getOrPut(request) {
        val base = request.fontFamily as? Typeface ?: Typeface.DEFAULT
        Result(Typeface.create(base, request.fontStyle))
    }
}
