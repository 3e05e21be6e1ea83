// Stand-in for the Facebook SDK's ProfileManager under an obfuscated name: the current profile, kept in the cache
// and announced through the local broadcaster; g holds the shared instance.
package com.facebook

import android.content.Intent
import broadcast.BroadcastManager
import providers.KeyedProvider

class e_2(val broadcaster: BroadcastManager, val cache: KeyedProvider) {
    var currentProfile: Profile? = null
        private set

    /** Makes [profile] current; with [writeToCache] it is kept in the cache too. */
    fun a(profile: Profile?, writeToCache: Boolean) {
        val old = currentProfile
        currentProfile = profile
        if (writeToCache) cache.value = profile
        if (old !== profile) broadcaster.sendBroadcast(Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"))
    }

    companion object {
        @JvmField
        var g: e_2? = null

        /** The shared instance, made on first use. */
        @JvmStatic
        @Synchronized
        fun q(): e_2 = g ?: e_2(BroadcastManager.getInstance(k_2.a()), KeyedProvider(27)).also { g = it }
    }
}
