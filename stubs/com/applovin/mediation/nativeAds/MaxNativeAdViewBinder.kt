// Stand-in for AppLovin MAX MaxNativeAdViewBinder: which layout and view ids a native ad fills.
package com.applovin.mediation.nativeAds

class MaxNativeAdViewBinder private constructor(builder: Builder) {
    val layoutResourceId = builder.layoutResourceId
    val titleTextViewId = builder.titleTextViewId
    val bodyTextViewId = builder.bodyTextViewId
    val iconImageViewId = builder.iconImageViewId
    val mediaContentViewGroupId = builder.mediaContentViewGroupId
    val optionsContentViewGroupId = builder.optionsContentViewGroupId
    val callToActionButtonId = builder.callToActionButtonId

    class Builder(val layoutResourceId: Int) {
        var titleTextViewId = 0; private set
        var bodyTextViewId = 0; private set
        var iconImageViewId = 0; private set
        var mediaContentViewGroupId = 0; private set
        var optionsContentViewGroupId = 0; private set
        var callToActionButtonId = 0; private set

        fun setTitleTextViewId(id: Int) = apply { titleTextViewId = id }
        fun setBodyTextViewId(id: Int) = apply { bodyTextViewId = id }
        fun setIconImageViewId(id: Int) = apply { iconImageViewId = id }
        fun setMediaContentViewGroupId(id: Int) = apply { mediaContentViewGroupId = id }
        fun setOptionsContentViewGroupId(id: Int) = apply { optionsContentViewGroupId = id }
        fun setCallToActionButtonId(id: Int) = apply { callToActionButtonId = id }
        fun build() = MaxNativeAdViewBinder(this)
    }
}
