// Stand-in for Compose runtime's IntState (O0_2: j() its value) and AndroidUiFrameClock (k0_2: b its Choreographer).
package androidx.compose.runtime

import android.view.Choreographer

interface O0_2 {
    fun j(): Int
}

class k0_2(@JvmField val b: Choreographer)
