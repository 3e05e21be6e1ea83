// Stand-in for the Play Billing library's inlined Bundle helper (bundleOf of one pair).
package com.android.billingclient.api

import android.os.Bundle

object a_2 {
    /** A Bundle holding [value] under [key]. */
    @JvmStatic
    fun f(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
