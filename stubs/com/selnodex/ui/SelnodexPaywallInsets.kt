// Stand-in for the Selnodex billing SDK's UI part: insets for the paywall view.
package com.selnodex.ui

class SelnodexPaywallInsets private constructor(val top: Int, val bottom: Int) {
    companion object {
        @JvmStatic
        fun vertical(top: Int, bottom: Int) = SelnodexPaywallInsets(top, bottom)
    }
}
