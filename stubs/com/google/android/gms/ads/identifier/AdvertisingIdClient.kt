// Stand-in for Google Play services' AdvertisingIdClient: this host has no Play services, so no id can be read,
// and the lookup fails as it does on a device without them.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    @Throws(IOException::class)
    fun getAdvertisingIdInfo(context: Context): Info = throw IOException("Google Play services are not available")
}
