// Stand-in for the AppLovin MAX SDK's ad delivery: no ad network here, so a load answers with a
// placeholder ad after a short delay, and showing puts a plain full-screen placeholder over the
// activity that hides itself after a few seconds or on its close button.
package com.applovin.impl.standin

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class StandinAd(
    override val adUnitId: String,
    override val format: String,
    override val revenue: Double,
    override val placement: String? = null
) : MaxAd {
    override val networkName: String = "AppLovin"
}

class StandinError(override val code: Int, override val message: String) : MaxError

object StandinAds {
    const val LOAD_DELAY_MS = 300L
    const val SHOW_DURATION_MS = 2500L
    const val ERROR_NO_FILL = 204
    const val ERROR_DISPLAY = -23

    val handler = Handler(Looper.getMainLooper())

    /** Revenue of one impression by format: full-screen formats pay more than native ones. */
    fun revenueFor(format: String): Double = when (format) {
        "REWARDED" -> 0.01
        "INTER", "APP_OPEN" -> 0.005
        else -> 0.001
    }

    /** Answers a load with a placeholder ad, or with a no-fill error for an empty ad unit id. */
    fun load(adUnitId: String, format: String, onLoaded: (MaxAd) -> Unit, onFailed: (MaxError) -> Unit) {
        handler.postDelayed({
            if (adUnitId.isBlank()) onFailed(StandinError(ERROR_NO_FILL, "No fill"))
            else onLoaded(StandinAd(adUnitId, format, revenueFor(format)))
        }, LOAD_DELAY_MS)
    }

    /** Shows [ad] full screen over [activity]; [onShown] runs once it is up, [onHidden] once it is gone. */
    fun show(activity: Activity?, ad: MaxAd, onShown: () -> Unit, onHidden: () -> Unit, onFailed: (MaxError) -> Unit) {
        if (activity == null || activity.isFinishing) {
            onFailed(StandinError(ERROR_DISPLAY, "No activity to show the ad in"))
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(33, 33, 33))
        }
        layout.addView(TextView(activity).apply {
            text = "Ad (${ad.format})"
            setTextColor(Color.WHITE)
            textSize = 24f
            gravity = Gravity.CENTER
        })
        layout.addView(Button(activity).apply {
            text = "Close"
            setOnClickListener { dialog.dismiss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        val autoHide = Runnable { if (dialog.isShowing) dialog.dismiss() }
        dialog.setOnDismissListener {
            handler.removeCallbacks(autoHide)
            onHidden()
        }
        dialog.show()
        onShown()
        handler.postDelayed(autoHide, SHOW_DURATION_MS)
    }
}

/**
 * The common part of the full-screen ad classes: one loaded ad at a time, shown once.
 */
open class StandinFullscreenAd(val adUnitId: String, private val format: String) {
    protected var adListener: com.applovin.mediation.MaxAdListener? = null
    private var revenueListener: com.applovin.mediation.MaxAdRevenueListener? = null
    private var loadedAd: MaxAd? = null
    private var loading = false

    val isReady: Boolean
        get() = loadedAd != null

    fun setRevenueListener(listener: com.applovin.mediation.MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        if (loading) return
        loading = true
        StandinAds.load(adUnitId, format, { ad ->
            loading = false
            loadedAd = ad
            adListener?.onAdLoaded(ad)
        }, { error ->
            loading = false
            adListener?.onAdLoadFailed(adUnitId, error)
        })
    }

    fun showAd(activity: Activity?) = showAd(null, activity)

    fun showAd(placement: String?, activity: Activity?) {
        val ad = loadedAd
        if (ad == null) {
            adListener?.onAdDisplayFailed(StandinAd(adUnitId, format, 0.0, placement), StandinError(StandinAds.ERROR_DISPLAY, "Ad is not ready"))
            return
        }
        loadedAd = null
        val shown = StandinAd(ad.adUnitId, ad.format, ad.revenue, placement)
        StandinAds.show(activity, shown, {
            adListener?.onAdDisplayed(shown)
            revenueListener?.onAdRevenuePaid(shown)
            onShown(shown)
        }, { adListener?.onAdHidden(shown) }, { adListener?.onAdDisplayFailed(shown, it) })
    }

    protected open fun onShown(ad: MaxAd) {}

    fun destroy() {
        loadedAd = null
        adListener = null
        revenueListener = null
    }
}
