/*
 * Places an AppLovin native ad into a NativeContainer. bindContainer checks AdFlags.nativeAllowed,
 * refreshes the weak activity reference from the container, and sets the layout read back through
 * layoutRef after showIn to zero height. If the bundle for the container's type already holds a
 * loaded config, the ad view is moved into a fresh LinearLayout and added between two views from
 * com.facebook.appevents.i.g. Otherwise the container is parked on the bundle, and
 * NativeAdListener binds it once the load completes.
 */
package app.applovin

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ads.AdFlags
import app.analytics.Analytics
import app.hooks.Logger2
import nativead.NativeAdBase
import nativead.NativeContainer
import app.nativead.NativeType
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import java.lang.ref.WeakReference

class NativeAdManager(activity: Activity) : NativeAdBase() {

    @JvmField
    var adUnitId2: String? = null
    var nativeAdLoader: MaxNativeAdLoader? = null
    var adView: MaxNativeAdView? = null

    init {
        zoneId = ""
    }

    /**
     * Maps each native type to an ad unit id string, with NATIVE_120 and NATIVE_180 sharing one. A
     * type without an entry looks up to null.
     */
    val nativeBundles: Map<NativeType?, String> =
        mapOf(
            NativeType.NATIVE_120 to "YOUR_NATIVE_AD_UNIT_ID",
            NativeType.NATIVE_180 to "YOUR_NATIVE_AD_UNIT_ID",
            NativeType.NATIVE_BANNER to "YOUR_NATIVE_BANNER_AD_UNIT_ID",
        )

    /**
     * Property initializers and both init blocks run in source order, so activityRef is set after
     * nativeBundles is built.
     */
    init {
        this.activityRef = WeakReference(activity)
    }

    override fun bindContainer(container: NativeContainer, visibilityCheck: Boolean) {
        val nativeType = container.nativeType
        Logger2.log("ADH_Native", "APPLOVIN putInto: STARTS")

        // Suppose visibilityCheck is true and nativeAllowed is false. The call returns without
        // binding and sets the flag back to true, so only one checked call is skipped. Every path
        // past this point also leaves the flag true.
        if (visibilityCheck && !AdFlags.nativeAllowed) {
            Logger2.log("ADH_Native", "skipping native due to after inters")
            AdFlags.nativeAllowed = true
            return
        }
        AdFlags.nativeAllowed = true

        val activity = container.activity
        // The container's activity replaces the stored reference. A null activity clears it and
        // ends the call.
        activityRef = if (activity != null) WeakReference(activity) else null
        if (getActivity() == null) {
            Logger2.log("ADH_Native", "Activity is null, return")
            return
        }

        val bundles = NativeBundles.bundles
        val bundle = bundles.firstOrNull { it.nativeType == nativeType }

        // A missing bundle is only logged. Binding continues, but the ad can be neither shown nor
        // parked for later.
        if (bundle == null) {
            Logger2.log("ADH_Native", "Native bundle not found $nativeType")
        }

        showIn(container)

        val container1: LinearLayout? = layoutRef?.get()

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The height is then overwritten with
        // densityDpi / 160 × 0, which is 0 pixels for any density.
        val params = LinearLayout.LayoutParams(-1, -2)
        val dm = Resources.getSystem().displayMetrics
        // 0dp converted to pixels
        params.height = Math.round(dm.densityDpi / 160.0f * 0)

        // Throws if showIn left no layout.
        container1!!.setLayoutParams(params)

        val loadedConfig = bundle?.loadedApplovinNativeConfig

        if (loadedConfig != null) {
            val adView: View = loadedConfig.view

            showIn(container)
            Logger2.log("ADH_Native", "APPLOVIN putInto: ")

            val activity2 = getActivity()
            if (activity2 != null) {
                Analytics.logEvent(activity2, "ad_displayed_native")
            }

            Logger2.log("ADH_Native", "APPLOVIN show: STARTS")

            val nativeAdContainer = container.container
            // Old content is removed first, so repeated binds do not stack ad views in the
            // container.
            nativeAdContainer.removeAllViews()

            val newLayout = LinearLayout(getActivity())
            // The next bindContainer call reads this layout back through layoutRef.
            layoutRef = WeakReference(newLayout)

            com.facebook.appevents.i.t(newLayout)

            // An Android view can have only one parent, and adding a view that is still attached
            // throws IllegalStateException. So the ad view is detached from a previous container
            // first.
            if (adView.parent != null) {
                val parent = adView.parent
                var parentLayout = parent as ViewGroup
                parentLayout.removeView(adView)
            }

            newLayout.addView(adView)
            val view2 = getActivity()!!
            val shadow2 = com.facebook.appevents.i.g(view2)
            // The child order is a view from i.g, then the ad layout, then a second view from i.g.
            nativeAdContainer.addView(shadow2)
            nativeAdContainer.addView(newLayout)
            val view1 = getActivity()!!
            val shadow1 = com.facebook.appevents.i.g(view1)
            nativeAdContainer.addView(shadow1)
        } else {
            // The container is stored weakly along with its visibilityCheck value.
            // NativeAdListener later passes both back into bindContainer.
            val bundle2 = bundle

            if (bundle2 != null) {
                bundle2.pendingContainer = WeakReference(container)
            }
            if (bundle2 != null) {
                bundle2.pendingContainerCheckVisibility = visibilityCheck
            }
        }
    }
}
