// Stand-in for the Facebook SDK's AccessToken: nobody logs in with Facebook here, so there is no
// current token and l (its expiry) is null.
package com.facebook

import java.util.Date

class AccessToken private constructor() {
    companion object {
        @JvmField
        val l: Date? = null
    }
}
