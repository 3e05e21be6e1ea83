/*
 * Base for native ad slots. load() checks premium status, a remote switch, a live activity and
 * consent, in that order, and only when all pass does it build a loader and an ad view. showIn()
 * replaces a container's content with a new LinearLayout that is held weakly. requestInternal
 * casts this to NativeAdManager, so a subclass of any other kind fails with ClassCastException on
 * a ready load. enabledKey and placementKey must be set before load(), because both are read with
 * !!.
 */
package nativead

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import app.applovin.AppLovinNativeBundle
import app.applovin.NativeAdListener
import app.applovin.NativeAdManager
import applovinads.NativeLoaderRegistry
import callbacks.AdCallbackHandler
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.facebook.appevents.i
import com.github.cyvirel.applovin.R
import com.google.android.material.button.MaterialButton
import config.RemoteConfig
import consent.ConsentUtils
import logging.Logger
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.IntDefault
import app.preference.defaults.PreferenceType
import app.premium.PremiumState
import java.lang.ref.WeakReference

abstract class NativeAdBase {
    /**
     * When the activity has been collected, getActivity() returns null, which load() reports as
     * noActivity.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Must be non-null before load(), or the !! read throws.
     */
    var enabledKey: String? = null
    var placementKey: String? = null
    var layoutRef: WeakReference<LinearLayout>? = null
    /**
     * Assigned only in requestInternal; reading it before a ready load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zoneId: String

    /**
     * Updated on every load() call, even when no request is made.
     */
    var nativeType: ProductClickListener? = null

    abstract fun bindContainer(container: NativeContainer, showInLayout: Boolean)

    fun showIn(container: NativeContainer) {
        val adContainer = container.container
        // Old views are cleared first. Without an activity, the container stays empty and
        // layoutRef is reset.
        adContainer.removeAllViews()
        val activity = getActivity() ?: run {
            layoutRef = null
            return
        }
        val layout = LinearLayout(activity)
        layoutRef = WeakReference(layout)
        adContainer.addView(layout)
        i.t(layout)
    }

    fun getActivity(): Activity? = activityRef?.get()

    fun load(adType: ProductClickListener) {
        val ready = NativeLoadStatus.ready
        nativeType = adType
        // The first failing check decides the status. For example, a premium user whose switch is
        // off logs premiumUser, and in that case the remote config is never read.
        val status = if (PremiumState.isPremium()) {
            NativeLoadStatus.premiumUser
        } else if (!remoteConfig().getBoolean(enabledKey!!, false)) {
            NativeLoadStatus.disabled
        } else if (getActivity() == null) {
            NativeLoadStatus.noActivity
        } else if (!ConsentUtils.canRequestAds()) {
            NativeLoadStatus.notAllowed
        } else {
            ready
        }
        Logger.debug("ADH_Native", status.textLogger)
        if (status == ready) {
            requestInternal(adType)
        }
        // The instance is added on every call, whatever the status.
        NativeAdRegistry.ads.add(this)
    }

    // Creates the shared remote config instance on first use.
    private fun remoteConfig(): RemoteConfig {
        if (RemoteConfig.instance == null) {
            RemoteConfig.instance = RemoteConfig(6)
        }
        return RemoteConfig.instance!!
    }

    private fun requestInternal(adType: ProductClickListener) {
        val adHandler = this as NativeAdManager
        // When no bundle exists for the current type, the fallback zone is the empty string.
        val defaultZoneId: String = adHandler.nativeBundles[adHandler.nativeType] ?: ""
        // Tests the FLAG_DEBUGGABLE bit of the app flags; a missing activity counts as not
        // debuggable.
        val isDebug: Boolean = (adHandler.getActivity()?.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) ?: 0) != 0
        val scorePreferenceType = PreferenceType.DEFAULT

        val defaultInt = IntDefault(0)

        val ipScore: Int = (AppHolder.get("ip_score", defaultInt, scorePreferenceType) as Number).toInt()

        // Example: a score of 70 forces test IDs, while 69 does not.
        val forceFirebaseTest = ipScore >= 70

        val realIdTestingType = PreferenceType.DEFAULT

        val defaultBool = BooleanDefault(false)

        val adsRealIdTesting = AppHolder.get("ads_real_id_testing", defaultBool, realIdTestingType) as Boolean

        // Test IDs are used for debug builds or a high IP score, unless real-ID testing is switched on.
        val isTesting =
            (isDebug || forceFirebaseTest) && !adsRealIdTesting

        var id = remoteConfig().getString(adHandler.placementKey!!)
        // Example: in a debug build with real-ID testing off, the default zone replaces even a
        // non-empty remote id. With real-ID testing on, the remote id is kept even when it is
        // empty.
        if (!adsRealIdTesting && (isTesting || id.isEmpty())) id = defaultZoneId

        // The log says "Test" whenever the chosen id equals the default zone, including when the
        // remote value happens to match it.
        Logger.info("ADH_Inters", "Using ${if (id == defaultZoneId) "Test" else "Real"} ID: $id (Debug: ${(adHandler.getActivity()?.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) ?: 0) != 0}, ForceTest: $forceFirebaseTest, AdsRealIdTesting: $adsRealIdTesting)")

        adHandler.zoneId = id
        Logger.info("ADH_Native", "init: native loading now!....id: " + adHandler.zoneId)
        // Each ready load creates a new loader and replaces the one on the manager.
        adHandler.nativeAdLoader = MaxNativeAdLoader(adHandler.zoneId)
        adHandler.nativeAdLoader!!.setRevenueListener(AdCallbackHandler(19))
        adHandler.nativeAdLoader?.setExtraParameter("tag", adHandler.adUnitId2)
        adHandler.nativeAdLoader?.let { loader ->
            loader.setNativeAdListener(NativeAdListener(adHandler, loader, adType, adHandler.zoneId))
        }
        // The when has no else branch, so any new ad type needs its own layout here.
        val layoutId: Int = when (adType) {
            ProductClickListener.NATIVE_BANNER -> R.layout.applovin_native_banner
            ProductClickListener.NATIVE_120 -> R.layout.applovin_native_120
            ProductClickListener.NATIVE_180 -> R.layout.applovin_native_180
        }
        val nativeAdViewBinder = MaxNativeAdViewBinder.Builder(layoutId).setTitleTextViewId(R.id.ad_headline).setBodyTextViewId(R.id.ad_body).setIconImageViewId(R.id.ad_app_icon)
                .setMediaContentViewGroupId(R.id.ad_image).setOptionsContentViewGroupId(R.id.ad_privacy_icon).setCallToActionButtonId(R.id.ad_call_to_action).build()
        val adView = MaxNativeAdView(nativeAdViewBinder, adHandler.getActivity() as Context)
        val attributionText = adView.findViewById<TextView?>(R.id.ad_attribution)
        val ctaButton = adView.callToActionButton as MaterialButton
        // Non-empty values must be strings that Color.parseColor accepts, such as #RRGGBB;
        // otherwise it throws IllegalArgumentException.
        val bgRes: String = remoteConfig().getString("native_button_bg_color")
        val textRes: String = remoteConfig().getString("native_button_text_color")
        if (bgRes.isNotEmpty()) {
            ctaButton.setBackgroundColor(Color.parseColor(bgRes))
            // The attribution view may be absent from the layout, so it is coloured only when
            // found.
            attributionText?.setTextColor(Color.parseColor(bgRes))
        }
        if (textRes.isNotEmpty()) ctaButton.setTextColor(Color.parseColor(textRes))
        // Unused casts of the call-to-action button.
        adView.callToActionButton as MaterialButton
        adView.callToActionButton as MaterialButton
        adHandler.getActivity()
        // The view is stored on the manager before loadAd renders into it.
        adHandler.adView = adView
        adHandler.nativeAdLoader?.loadAd(adView)
        adHandler.nativeAdLoader?.let { loader ->
            NativeLoaderRegistry.loaders.add(AppLovinNativeBundle(adHandler.zoneId, adType, loader))
        }
    }
}
