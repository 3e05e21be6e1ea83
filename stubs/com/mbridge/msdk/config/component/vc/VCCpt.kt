// Stand-in for a Mintegral view component (ad SDK, not rebuilt): g is its back-press step, which the stand-in has
// nothing to do for.
package com.mbridge.msdk.config.component.vc

class VCCpt {
    companion object {
        @JvmStatic
        fun g(component: VCCpt) {
        }
    }
}
