// Stand-in for AppLovin MAX MaxNativeAdView: inflates the binder's layout and shows a native ad in it.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class MaxNativeAdView(val binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true)
    }

    val titleTextView: TextView? get() = findOrNull(binder.titleTextViewId)
    val bodyTextView: TextView? get() = findOrNull(binder.bodyTextViewId)
    val iconImageView: ImageView? get() = findOrNull(binder.iconImageViewId)
    val mediaContentViewGroup: ViewGroup? get() = findOrNull(binder.mediaContentViewGroupId)
    val optionsContentViewGroup: ViewGroup? get() = findOrNull(binder.optionsContentViewGroupId)
    val callToActionButton: Button? get() = findOrNull(binder.callToActionButtonId)

    private fun <T : android.view.View> findOrNull(id: Int): T? = if (id == 0) null else findViewById(id)

    /** Fills the bound views with the ad's assets. */
    fun render(ad: MaxNativeAd) {
        titleTextView?.text = ad.title
        bodyTextView?.text = ad.body
        callToActionButton?.text = ad.callToAction
        iconImageView?.setImageDrawable(android.graphics.drawable.ColorDrawable(Color.rgb(255, 152, 0)))
    }

    companion object {
        /** A click on a native ad's view: the stand-in has no ad page to open, so it is only logged. */
        @JvmStatic
        fun b(ad: MaxNativeAd, view: android.view.View) {
            android.util.Log.d("MaxNativeAdView", "Native ad clicked: ${ad.title}")
        }
    }
}
