/*
 * A single Runnable whose run() picks one of twelve numbered actions by taskId, casting target to
 * the type that action needs. A target of the wrong type throws ClassCastException. Ids 1 to 3
 * create and load an AppLovin app-open, interstitial or rewarded ad on a holder. Ids 4 to 6 and 11
 * handle Compose hover exit, out-of-frame work, layout and side-sheet settling. The other ids
 * invalidate a loader view, decrement a counter, invoke listeners, report a consent timeout or
 * release a video surface. Any id outside 0 to 11, negatives included, refreshes system UI items.
 */
package app.dispatch2

import app.applovin.AppOpenStore as AppOpenAdManager
import app.applovin.AppStateStore as InterstitialAdManager
import applovinads.RewardedAdManager as RewardedHolder
import app.applovin.ShapeModel
import app.binding.BindingFactory
import app.compose.AndroidComposeRoot
import compose.view.ComposeView
import app.counter.CounterHolder
import app.hooks.Logger2
import consent.ShowErrorResult
import app.selnodex.SelnodexCallbackHandler
import app.ui.lambda.DispatchLambda
import app.sequence.Listener
import app.sidesheet.SideSheetCallback
import app.video.SurfaceState
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.github.cyvirel.base.exit_waiting.CommonExitWaitingActivity
import com.github.cyvirel.utils.dotsloader.loaders.LinearDotsLoader
import com.github.cyvirel.utils.system_ui.SystemUIController
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.internal.bind.i
import com.google.gson.internal.e_2

class TaskRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        when (taskId) {
            0  -> (target as LinearDotsLoader).invalidate()
            // The ad is stored on the holder before the listener is set and the load starts, since
            // both calls go through adObject. The listeners are attached before loadAd, so they
            // receive this load's callbacks.
            1  -> {
                val inters = target as AppOpenAdManager
                val adUnitId = inters.resolveAdId()
                val maxAppOpenAd = MaxAppOpenAd(adUnitId)
                inters.adObject = maxAppOpenAd
                maxAppOpenAd.setRevenueListener(SelnodexCallbackHandler(17))
                (inters.adObject as MaxAppOpenAd?)?.setListener(i(inters))
                (inters.adObject as MaxAppOpenAd?)?.loadAd()
                Unit
            }
            2  -> {
                val inters = target as InterstitialAdManager
                val adUnitId = inters.resolveAdId()
                val maxInterstitialAd = MaxInterstitialAd(adUnitId)
                inters.adObject = maxInterstitialAd
                maxInterstitialAd.setRevenueListener(SelnodexCallbackHandler(18))
                (inters.adObject as MaxInterstitialAd?)?.setListener(e_2(inters, 10))
                (inters.adObject as MaxInterstitialAd?)?.loadAd()
                Unit
            }
            3  -> {
                val holder = target as RewardedHolder
                val adUnitId = holder.resolveAdId()
                // A fresh BooleanRef, initially false, is shared between this run and the rewarded
                // listener.
                val ref = kotlin.jvm.internal.Ref.BooleanRef()
                // Unlike the other two ads, getInstance may return null here. The safe calls then
                // skip setup and loading.
                val instance = MaxRewardedAd.getInstance(adUnitId)
                holder.adObject = instance
                instance?.setRevenueListener(SelnodexCallbackHandler(20))
                (holder.adObject as MaxRewardedAd?)?.setListener(ShapeModel(holder, ref))
                (holder.adObject as MaxRewardedAd?)?.loadAd()
                Unit
            }
            4  -> {
                val view = target as ComposeView
                // hoverActive is cleared before the checks, so it stays false even when the checks
                // throw.
                view.hoverActive = false
                val hoverEvent = view.lastHoverEvent
                hoverEvent!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. The stored event must be non-null and a
                // hover exit, or this throws before anything is dispatched.
                if (hoverEvent.actionMasked != 10) {
                    throw IllegalStateException(
                        "The ACTION_HOVER_EXIT event was not cleared.".toString()
                    )
                }
                view.dispatchHoverExit(hoverEvent)
                Unit
            }
            5  -> {
                val b = target as DispatchLambda
                // try/finally keeps each beginSection paired with endSection when the wrapped call
                // throws.
                android.os.Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try { b.invoke() } finally { android.os.Trace.endSection() }
                Unit
            }
            6  -> {
                val root = target as AndroidComposeRoot
                android.os.Trace.beginSection("measureAndLayout")
                // Layout runs before the semantics check, so the check sees the new layout.
                // needsLayout is cleared only when both calls return normally.
                try { root.measurer.measureAndLayout(true) } finally { android.os.Trace.endSection() }
                android.os.Trace.beginSection("checkForSemanticsChanges")
                try { root.checkForSemanticsChanges() } finally { android.os.Trace.endSection() }
                root.needsLayout = false
                Unit
            }
            // Decrements with no lower bound, so repeated runs can make count negative.
            7  -> { (target as CounterHolder).count-- }
            8  -> { val listener = target as Listener; CommonExitWaitingActivity.DEFAULT_FLAG
                listener.invoke()
                Unit }
            9  -> {
                val binding = target as BindingFactory
                Logger2.log("ADH_ConsentUtils", "google consent: timeout after 15000 ms")
                // The binding receives an error result carrying the timeout message, not a consent
                // outcome.
                binding.invoke(ShowErrorResult("Consent form timeout"))
                Unit
            }
            10  -> {
                val state = target as SurfaceState
                val surface = state.surface
                // Players are detached from the surface only when one exists, before it is
                // released. Both fields are then nulled, so a second run releases nothing.
                if (surface != null) {
                    for (i in state.listeners) {
                        i.player.setVideoSurface(null)
                    }
                }
                val texture = state.texture
                texture?.release()

                surface?.release()

                state.texture = null
                state.surface = null
                Unit
            }
            11 -> {
                val c = target as SideSheetCallback
                // posted is reset on every run before the settling checks.
                c.posted = false
                val behavior = c.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.continueSettling()) {
                    c.continueSettlingTo(c.child)
                } else if (behavior.h == 2) {
                    behavior.w(c.child)
                }
                Unit
            }
            else -> { (target as SystemUIController).findAndSetLightDarkAwareItems() }
        }
    }
}
