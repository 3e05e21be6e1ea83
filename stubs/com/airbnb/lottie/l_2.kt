// Stand-in name: Lottie's LottieCompositionFactory sync parsers (g: zip stream, d: JSON stream), handing back A_2.
package com.airbnb.lottie

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream

object l_2 {
    @JvmStatic
    fun g(context: Context, input: ZipInputStream, cacheKey: String?): A_2 =
        A_2(LottieCompositionFactory.fromZipStreamSync(context, input, cacheKey))

    @JvmStatic
    fun d(input: InputStream, cacheKey: String?): A_2 = A_2(LottieCompositionFactory.fromJsonInputStreamSync(input, cacheKey))
}
