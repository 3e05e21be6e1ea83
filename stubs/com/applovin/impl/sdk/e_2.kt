// Stand-in for an AppLovin SDK listener owner under its obfuscated name (ad SDK, not rebuilt): d hands it an event,
// which the stand-in does not act on.
package com.applovin.impl.sdk

class e_2 {
    companion object {
        @JvmStatic
        fun d(owner: e_2, event: d_2.a_2) {
        }
    }
}
