// Stand-in for the AppLovin SDK's consent-flow step under an obfuscated name: reports the
// consent form's outcome to its listener (no form is shown here).
package com.applovin.impl.privacy.cmp

import com.applovin.impl.m0_2
import com.google.android.ump.FormError

class a_2 {
    fun interface a_3 {
        fun onCompleted(error: FormError?)
    }

    companion object {
        @JvmStatic fun f(sdk: m0_2?, listener: a_3, flow: a_2, error: FormError?) = listener.onCompleted(error)
    }
}
