package app.applovin

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device's advertising id, or null when it can't be read. Blocks, so call it off the main thread. */
internal fun fetchAdvertisingId(owner: AppLovinManager): String? = try {
    AdvertisingIdClient.getAdvertisingIdInfo(owner.context).id
} catch (e: Exception) {
    null
}
