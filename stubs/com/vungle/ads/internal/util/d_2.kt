// Stand-in for a library-internal Runnable under an obfuscated name; kind 8 tells a release
// callback that its audio track has been released.
package com.vungle.ads.internal.util

import audio.StreamHolder
import release.ReleaseCallback

class d_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (kind == 8) (first as ReleaseCallback).onReleased(second as StreamHolder)
    }
}
