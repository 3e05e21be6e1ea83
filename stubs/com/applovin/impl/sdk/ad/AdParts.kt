// Stand-ins for AppLovin SDK ad internals under their obfuscated names (ad SDK, not rebuilt): e_2 is an ad, and
// b_2.r maps an ad response for it, which the stand-in hands back as it is.
package com.applovin.impl.sdk.ad

import com.applovin.impl.j5

class e_2

object b_2 {
    @JvmStatic
    fun r(ad: e_2, response: j5): Any? = response
}
