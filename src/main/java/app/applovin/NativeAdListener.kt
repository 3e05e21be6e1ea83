/*
 * Receives MAX native loader events for one native type and zone. On a load it destroys the
 * previous ad, wraps the owner's adView in a LoadedNativeAdConfig and stores it on the matching
 * NativeBundles entry. If a bundle of that type has a container waiting, it clears the wait and
 * calls owner.bindContainer, so a container that asked before the ad arrived is filled now.
 * Failures only log and record an analytics event.
 */
package app.applovin

import app.analytics.Analytics
import app.hooks.Logger2
import nativead.NativeContainer
import app.nativead.NativeType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

class NativeAdListener(
    val owner: NativeAdManager,
    val loader: MaxNativeAdLoader,
    val nativeType: NativeType,
    val nativeZoneId: String,
) : MaxNativeAdListener() {

    var lastAd: MaxAd? = null

    override fun onNativeAdClicked(ad: MaxAd) {
        super.onNativeAdClicked(ad)
    }

    override fun onNativeAdExpired(ad: MaxAd) {
        super.onNativeAdExpired(ad)
    }

    override fun onNativeAdLoadFailed(unitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(unitId, error)
        owner.getActivity()?.let { Analytics.logEvent(it, "ad_error_native") }
        Logger2.log("ADH_Native", "$unitId ${error.message}")
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // The superclass receives owner.adView, not the nativeAdView argument.
        super.onNativeAdLoaded(owner.adView, ad)
        Logger2.log("ADH_Native", "applovin native loaded")

        owner.getActivity()?.let { Analytics.logEvent(it, "ad_loaded_native") }

        // Each listener keeps one ad at a time, and the previous one is destroyed before it is
        // replaced.
        if (lastAd != null) {
            loader.destroy(lastAd)
        }
        lastAd = ad

        // Throws if the owner has no adView at this point.
        val newConfig = LoadedNativeAdConfig(
            view = owner.adView!!,
            adNetwork = ad.networkName
        )

        val bundles = NativeBundles.bundles

        // Store the loaded ad on the matching bundle.
        if (nativeZoneId != null) {
            // first() throws NoSuchElementException when no bundle matches both type and zone.
            bundles
                .first { it.nativeType == nativeType && it.nativeZoneId == nativeZoneId }
                .loadedApplovinNativeConfig = newConfig
        } else {
            bundles
                .first { it.nativeType == nativeType }
                .loadedApplovinNativeConfig = newConfig
        }

        // Show it in a container that was waiting for this native type.
        val pendingBundle = bundles.firstOrNull { it.nativeType == nativeType }
        // The pending lookup matches on type only, so with several bundles of this type it uses
        // the first one. That may not be the bundle just updated.
        val pendingContainer = pendingBundle
            ?.pendingContainer
            ?.get() as? NativeContainer

        if (pendingContainer != null && pendingBundle != null) {
            val check = pendingBundle.pendingContainerCheckVisibility
            // The reference is cleared before binding, so if bindContainer parks the container
            // again, the new entry is not wiped afterwards.
            pendingBundle.pendingContainer = null
            owner.bindContainer(pendingContainer, check)
        }
    }
}
