/*
 * Runs the state machine shared by interstitial ads. dispatchEvent stores the event and callbacks,
 * then either blocks with a reason or runs a TaskLambda. Subclasses report load, display, error
 * and dismissal through onLoaded, onDisplayed, onError and onDismissed, and each of these moves
 * the state through setState. setState keeps the state in stateHolder, passes changes to
 * stateCallback and, for menu and show events, reports the outcome once through onResult. Load
 * time is measured from the current LoadingState and display time from the current LoadedState.
 * Dismissals and error-to-idle transitions can dispatch a fresh LoadEvents.
 */
package com.github.cyvirel.core.interstitial

import ads.interstitial.AdEventSet
import ads.interstitial.AdType
import interstitial.ConfigDisabled
import interstitial.ConsentBlock
import interstitial.ConsentNeeded
import interstitial.CooldownBlock
import interstitial.DismissedState
import interstitial.ErrorInfo
import interstitial.ExtraInfo
import interstitial.FailedState
import interstitial.IdleState
import ads.interstitial.InterstitialActivityCallbacks
import interstitial.InterstitialState
import ads.interstitial.IntersEventLogger
import ads.interstitial.IntersLoadConfig
import ads.interstitial.LoadEvents
import interstitial.LoadListener
import interstitial.LoadTimer
import interstitial.LoadedState
import interstitial.LoadingState
import interstitial.MenuEvent
import interstitial.NoConfigBlock
import interstitial.NoEvent
import interstitial.NotReady
import interstitial.PremiumBypass
import interstitial.ShowEvent
import interstitial.SplashPending
import interstitial.StartEvent
import ads.interstitial.TaskLambda

import state.ObservableState
import app.hooks.Logger2
import app.preference.defaults.BooleanDefault
import app.preference.defaults.IntDefault
import app.preference.defaults.PreferenceType
import prefs.PrefStore
import app.premium.PremiumState

import flow.AdFlowState

import remote.RemoteConfig

import consent.ConsentUtils

import analytics.Analytics

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.SystemClock

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * An interstitial ad object to wait for events
 */
abstract class CommonBaseInters<T, I> : LifecycleEventObserver {

    // cached onResult
    var onResult: ((Boolean) -> Unit)? = null

    // cached state callback
    var stateCallback: ((InterstitialState) -> Any?)? = null
    /**
     * Set by dispatchEvent and read by canShowAd and setState; a null value counts as showable in
     * canShowAd.
     */
    var currentEvent: AdEventSet? = null

    /**
     * Must be assigned before registerAndRun, resolveAdId, analytics or setState run, since each
     * reads it and lateinit throws if it is unset.
     */
    lateinit var activity: Activity

    val timerHelper = lazy {
        object : LoadTimer({}) {}
    }

    /**
     * setState casts this holder's owner back to CommonBaseInters, so the owner must stay this
     * object.
     */
    val stateHolder = ObservableState(this)

    /**
     * When true, a showable event other than StartEvent is blocked with CooldownBlock in
     * dispatchEvent.
     */
    var ready = false

    var config: IntersLoadConfig? = null
    var adObject: I? = null
    /**
     * Lazy, so the logger is built on first use with whatever activity is assigned by then.
     */
    val analytics = lazy {
        IntersEventLogger(activity, getType())
    }

    var extraData: ExtraInfo? = null
    var listener: LoadListener? = null
    /**
     * Elapsed-realtime stamp from onDisplayed; while it is null, onDismissed logs a duration of 0.
     */
    var shownAtMillis: Long? = null
    /**
     * Keeps registerAndRun from registering the activity callbacks more than once per instance.
     */
    var lifecycleRegistered = false
    var observingLifecycle = false

    val lifecycleCallbacks = lazy {
        InterstitialActivityCallbacks(this)
    }

    /**
     * Sets the loading state, registers the activity lifecycle callbacks once and runs [runnable]
     *
     * @param runnable start the ad flow sequence
     */
    fun registerAndRun(runnable: Runnable) {
        // LoadingState is set first so getLoadDuration has a start time while the runnable loads.
        setState(LoadingState())

        if (!lifecycleRegistered) {
            activity.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks.value)
            lifecycleRegistered = true
            Logger2.log(TAG, "ActivityLifecycleCallbacks registered")
        }

        // Cleared before the runnable runs, so a StartEvent it dispatches is not blocked with
        // SplashPending.
        AdFlowState.splashPending = false
        runnable.run()
    }

    open fun onPrepare() {
        // no op
    }

    /**
     * Dispatches the start event on ON_START and stops observing the process lifecycle on ON_DESTROY
     */
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // set once the start ad has been dismissed
                if (android.support.v4.media.session.b_2.h) {
                    // Once b_2.h is true, the observer removes itself, so later ON_START events no
                    // longer dispatch StartEvent.
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
                    observingLifecycle = false
                } else {
                    // Each ON_START redispatches StartEvent with the last stored stateCallback.
                    dispatchEvent(StartEvent, stateCallback)
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
                observingLifecycle = false
            }

            else -> {}
        }
    }

    abstract fun getType(): AdType

    fun getLoadDuration(): Long {
        val now = SystemClock.elapsedRealtime()
        val start = (getState() as? LoadingState)?.startedAt
        // For example, a start of 1000 and a now of 4500 give 3500 ms; any state other than
        // LoadingState gives 0.
        return if (start != null) now - start else 0
    }


    abstract fun getTestIds(): Map<AdType, String>

    /**
     * Resolves the real or test ad id
     *
     * If [IntersLoadConfig] is not provided, then it returns a test ad id.
     *
     * Otherwise the test ad id is used when the remote id is empty, the app is debuggable or the
     * ip score is 70 or more, unless `ads_real_id_testing` is enabled.
     */
    fun resolveAdId(): String {
        // Throws IllegalStateException when the subclass has no test id for its type.
        val testId = getTestIds()[getType()]
            ?: error("Test ID not found for interstitial type: ${getType()}")

        // Without a config, the test id is returned before any preference or remote value is read.
        val config = config ?: return testId

        val forceTest = (PrefStore.read("ip_score", IntDefault(0), PreferenceType) as Number).toInt() >= 70
        val shouldTest = PrefStore.read("ads_real_id_testing", BooleanDefault(false), PreferenceType) as Boolean

        val remoteConfig = RemoteConfig.getInstance()
        var selectedId = remoteConfig.getId(config.idKey)

        val isDebug = (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // For example, a release build with an ip score of 10 and a remote id "abc" keeps "abc";
        // with ads_real_id_testing on, the remote id is kept even when it is empty.
        if (!shouldTest && (isDebug || forceTest || selectedId.isEmpty())) {
            selectedId = testId
        }

        Logger2.log(
            TAG,
            "${getType().name}: Using ${if (selectedId == testId) "Test" else "Real"} ID: $selectedId " +
                    "(Debug: $isDebug, ForceTest: $forceTest, AdsRealIdTesting: $shouldTest)"
        )
        return selectedId
    }

    /**
     * Returns the current state
     */
    fun getState(): InterstitialState {
        return stateHolder.value as InterstitialState
    }

    /**
     * Useful to check if the ad was created from the specified activity
     */
    @Keep
    fun isActivityEquals(activity: Activity): Boolean {
        // Compares class names only, so any instance of the same activity class matches.
        return activity.javaClass.name == this.activity.javaClass.name
    }

    abstract fun isReady(): Boolean

    abstract fun getAd(): Any?

    /**
     * Check if the current event asks to show an ad
     *
     * @return false for a load event or [NoEvent]
     */
    fun canShowAd(): Boolean {
        // Also true when currentEvent is null.
        return currentEvent.let { it !is LoadEvents && it != NoEvent }
    }

    /**
     * Hook called by [onDisplayed] after the display was logged
     */
    abstract fun onAdDisplayed()

    /**
     * Call this when an ad was dismissed
     *
     * Note: don't call it if you want to display the ad again.
     */
    fun onDismissed(result: Boolean?) {
        // fetch ad again
        adObject = null

        // Time since display, or 0 if onDisplayed never ran.
        val shownElapsed = shownAtMillis?.let { SystemClock.elapsedRealtime() - it } ?: 0L
        analytics.value.logTimedEvent(
            shownElapsed,
            1_800_000L,
            currentEvent?.dismissedEvent ?: "ad_dismissed"
        )

        // For menu and show events, setState reports true to onResult for this state.
        setState(DismissedState(result))
        listener?.cancel()

        // retry interstitial on dismissal
        currentEvent?.let {
            // A StartEvent, or a NoEvent while b_2.h is still false, sets the flag and is never
            // retried here.
            val takesOverActivity = it == StartEvent || (it == NoEvent && !android.support.v4.media.session.b_2.h)

            if (takesOverActivity) {
                android.support.v4.media.session.b_2.h = true
            }

            if (it.retryable && !takesOverActivity) {
                // This replaces currentEvent with LoadEvents, so a later state of this load no
                // longer calls onResult.
                dispatchEvent(LoadEvents(), stateCallback)
            }
        }
    }

    /**
     * Call this when an ad was displayed
     * @see [onDismissed]
     */
    fun onDisplayed() {

        val now = SystemClock.elapsedRealtime()
        val loadedAt = (getState() as? LoadedState)?.loadedAt
        // Display delay is measured from loadedAt only while the state is still LoadedState;
        // otherwise it is 0.
        val shownElapsed = if (loadedAt != null) now - loadedAt else 0L

        analytics.value.logTimedEvent(
            shownElapsed,
            1_800_000L,
            currentEvent?.displayedEvent ?: "ad_displayed"
        )

        shownAtMillis = SystemClock.elapsedRealtime()
        onAdDisplayed()
    }

    fun onError(integer: Int?, str: String?) {
        analytics.value.logTimedEvent(getLoadDuration(), 120_000L,
            currentEvent?.errorEvent ?: "ad_error"
        )
        adObject = null
        // If this FailedState is later followed by IdleState, setState dispatches a reload.
        setState(FailedState(ErrorInfo("Error code: $integer - Message: $str")))
        listener?.cancel()
    }

    fun onLoaded() {
        val loadMs = getLoadDuration()

        analytics.value.logTimedEvent(loadMs, 120_000L,
            currentEvent?.loadedEvent ?: "ad_loaded"
        )
        setState(LoadedState(loadMs))
        listener?.cancel()
    }

    fun dispatchEvent(intersEvent: AdEventSet, callback: ((InterstitialState) -> Any?)?) {
        // Both values are stored before any check, so even a blocked dispatch reports its
        // FailedState to the new callback and onResult.
        stateCallback = callback
        this.currentEvent = intersEvent

        when (intersEvent) {
            is ShowEvent -> onResult = intersEvent.onResultCallback
            is MenuEvent -> {
                onResult = intersEvent.onResultCallback
                Analytics.instance.logEvent(activity, "menu_click")
            }

            else -> Unit
        }
        val task = TaskLambda(0, this, intersEvent)

        // Order decides the reason: premium wins first. A ShowEvent that is not ready gets
        // NotReady, while a LoadEvents with no config gets NoConfigBlock. Config, remote, disable
        // and consent checks apply only to events that canShowAd rejects.
        val reason = when {
            PremiumState.isPremium() -> PremiumBypass
            canShowAd() && ready && currentEvent != StartEvent -> CooldownBlock
            // ad needs to be prepared to be shown
            canShowAd() && !isReady() -> NotReady
            // StartEvent passes canShowAd, so it reaches this check only when it is ready.
            currentEvent == StartEvent && AdFlowState.splashPending -> SplashPending

            !canShowAd() -> when {
                config == null -> NoConfigBlock
                !RemoteConfig.getInstance().isEnabled(config!!.enableKey, defaultValue = false) -> ConsentNeeded
                config!!.disableAdsIf() -> ConfigDisabled
                !ConsentUtils.canRequestAds() -> ConsentBlock
                else -> null
            }

            else -> null
        }

        // A blocking reason becomes FailedState(reason); for show and menu events, onResult then
        // receives false.
        if (reason == null) task.invoke()
        else setState(FailedState(reason))
    }

    fun setState(intersState: InterstitialState) {
        val previous = stateHolder.value as InterstitialState
        stateHolder.value = intersState

        val inters = (stateHolder.owner as CommonBaseInters<*, *>)

        // Repeated IdleState or FailedState(NotReady) values still notify, as long as equals
        // treats them as the same state.
        if (previous != intersState || intersState == IdleState || intersState == FailedState(NotReady)) {
            Logger2.log(TAG, "${inters.activity.javaClass.simpleName} -> ${inters.getType().name}: ${intersState.label}")

            inters.stateCallback?.invoke(intersState)
            val current = inters.currentEvent

            if (current is MenuEvent || current is ShowEvent) {
                val dismissed = intersState is DismissedState
                if (dismissed || intersState is FailedState || intersState == IdleState) {
                    // The result is true only for DismissedState; failure and idle report false.
                    inters.onResult?.invoke(dismissed)
                }
            }
        }

        // Important: dispatch retry for error codes
        if (previous is FailedState && previous.reason is ErrorInfo && intersState is IdleState) {
            // For example, onError followed by setState(IdleState) starts a new LoadEvents with
            // the stored callback.
            inters.dispatchEvent(LoadEvents(), inters.stateCallback)
        }
    }

    companion object {
        private const val TAG = "ADH_Inters"
    }
}
