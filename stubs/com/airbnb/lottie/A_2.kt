// Stand-in for Lottie's LottieResult under an obfuscated name: a is the composition, or null with the exception.
package com.airbnb.lottie

class A_2(@JvmField val a: LottieComposition?, @JvmField val exception: Throwable?) {
    constructor(result: LottieResult<LottieComposition>) : this(result.value, result.exception)
}
