// Stand-in for the Facebook SDK's access-token manager under an obfuscated name: built from the broadcast manager
// and the token cache; e holds the shared instance.
package com.facebook

import broadcast.BroadcastManager
import tokens.TokenCache

class w_2(val broadcastManager: BroadcastManager, val tokenCache: TokenCache) {
    companion object {
        @JvmField
        var e: w_2? = null

        /** The profile manager's access (q() gives the shared ProfileManager). */
        @JvmField
        val d = e_2.Companion
    }
}
