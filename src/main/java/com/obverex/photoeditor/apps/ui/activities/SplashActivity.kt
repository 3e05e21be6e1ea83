/*
 * Shows the splash screen, starts SDK and analytics setup, and then opens either the onboarding
 * screen or the main screen exactly once. onCreate calls setupSplash, which inflates the layout,
 * sends splash events, arms a timeout that calls navigateNext, records the start time, and
 * launches the progress and dependency coroutines. The navigated flag ensures only the first call
 * to navigateNext, whichever path makes it, schedules navigation, and that call waits until the
 * splash has been visible for at least two seconds. recordTaskTiming collects per-task timestamps
 * and reports a total once every tracked task has both a start and an end. initAdjust and
 * initAppLovin configure the ad SDKs and report back through an InitCallback.
 */
package com.obverex.photoeditor.apps.ui.activities

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import adevents.ConsentListeners
import adevents.CpmEventStore
import app.adjust2.AdjustAdIdListener
import analytics.Analytics
import app.applovin.AppLovinAction
import applovin.AppLovinManager
import config.ConfigProvider
import consent.ConsentUtils
import app.hooks.CallbackRegistry
import app.hooks.Logger2
import app.lifecycle.ActivityLifecycleListener
import session.SessionTimer
import splash.AppType
import app.splash.AdsConfig
import app.splash.InitCallback
import app.splash.InitDependenciesCoroutine
import app.splash.SplashProgressLauncher
import splash.InitTask
import splash.TaskPhase
import stages.AppStage
import systembars.BarColor
import systembars.BarStyle
import app.ui.systembars.IconType
import app.core.BarsUtils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.obverex.photoeditor.apps.BuildConfig
import com.obverex.photoeditor.apps.databinding.ActivitySplashBinding
import com.facebook.internal.x_2
import com.github.cyvirel.core.interstitial.CommonBaseInters
import com.github.cyvirel.utils.R
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Calendar

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Used as the zero floor for the navigation delay, so a splash that has already been shown
         * long enough navigates immediately.
         */
        const val defaultValue = 0

        /**
         * Every splash log line goes through here under one shared tag.
         */
        fun logSplash(message: String) {
            Logger2.log("ADH_CommonSplash", message)
        }
    }

    private val bindingInflater: (LayoutInflater) -> ViewBinding = ActivitySplashBinding::inflate

    /**
     * Assigned in setupSplash; onCreate casts it to ActivitySplashBinding, so setupSplash must run
     * first.
     */
    lateinit var binding: ViewBinding

    /**
     * Set to true on the first navigateNext call and never reset, so later timeout or callback
     * calls return early.
     */
    var navigated = false
    var lastTimestamp = 0L
    var interstitialAd: CommonBaseInters<*, *>? = null
    private var startTimeMillis = 0L
    var counter = 0
    /**
     * Keyed by InitTask name; a repeated Started for the same task overwrites the earlier time.
     */
    private val taskStartTimes: MutableMap<String, Long> = mutableMapOf()
    /**
     * Done and Failure both write here, so a failed task still counts as finished when totals are
     * computed.
     */
    private val taskEndTimes: MutableMap<String, Long> = mutableMapOf()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the fallback timeout, while mainHandler holds the delayed navigation; onDestroy
     * clears both.
     */
    val timeoutHandler = Handler(Looper.getMainLooper())

    val shortDelayMs = 300L
    val longDelayMs = 200L

    /**
     * Evaluated lazily, at the first navigateNext call that reads it.
     */
    private val onboardingFlag by lazy {
        showsOnboardingIfNoPreCommon
    }

    val _appType: AppType by lazy {
        BuildConfig.appBuildType
    }

    val configKey = "r4txs1"

    /**
     * Picks the next screen and posts the switch so the splash stays up for at least
     * minimumSplashDurationTime measured from startTimeMillis.
     */
    fun navigateNext() {
        if (navigated) {
            logSplash("Next activity already passed, skipping")
            return
        }
        // Set before posting, so a second caller arriving during the delay cannot schedule another
        // start.
        navigated = true
        logSplash("Preparing to check splash scenario")

        x_2.J(AppStage.ONBOARDING_FINISH)

        // Minimum splash screen duration
        val minimumSplashDurationTime = 2000L

        // In both branches, onboardingFlag alone chooses between OnboardingActivity and
        // MainActivity.
        val screenToOpen = when(_appType){
            is AdsConfig-> if (onboardingFlag) OnboardingActivity::class.java else MainActivity::class.java
            else -> if (onboardingFlag) com.obverex.photoeditor.apps.ui.activities.OnboardingActivity::class.java else MainActivity::class.java
        }

        // Post delayed so the splash stays visible for at least minimumSplashDurationTime
        mainHandler.postDelayed(
            Runnable {
                startActivity(Intent(this@SplashActivity, screenToOpen))
                // Finishing removes the splash from the back stack, so pressing Back from the next
                // screen does not return here.
                finish()
            },
            // Subtract elapsed time since splash start (2 secs = 2000 milliseconds)
            maxOf(minimumSplashDurationTime - (Calendar.getInstance().timeInMillis - startTimeMillis), defaultValue.toLong())
        )
    }

    /**
     * Calls super.onCreate itself, so onCreate must delegate here and not call super again.
     */
    fun setupSplash(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_CommonTheme)
        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)

        com.facebook.appevents.m_2.p(this)
        val barColor = BarColor.DEFAULT
        val iconType = IconType.LIGHT
        BarsUtils.setStatusBarStyle(this, BarStyle(barColor), iconType)
        BarsUtils.setNavigationBarStyle(this, BarStyle(barColor), iconType)

        if (!isDestroyed && !isFinishing) {
            window.decorView.post {
            }
        }

        com.bumptech.glide.f_2.t(defaultValue)
        // Stores a Runnable that calls navigateNext; because of the navigated check, only the
        // first of this Runnable and the timeout to run actually navigates.
        com.bumptech.glide.f_2.f = Runnable {
            navigateNext()
        }

        logSplash("Splash started")
        sendEvent("splash_screen_seen")
        x_2.L(AppStage.SPLASH)

        // Timeout in seconds: AdsConfig builds wait 60 unless showS1 is false, and all other
        // builds wait 15. For example, AdsConfig with showS1 set to true gives a 60000 ms timeout.
        var delayProgressBar = when(_appType){
            is AdsConfig -> 60
            else -> 15
        }
        if(_appType is AdsConfig && !(_appType as AdsConfig).showS1){
            delayProgressBar =  15
        }
        logSplash("Splash timeout started with duration: $delayProgressBar s")
        Analytics.logEventWithParams(this, "splash_timeout_started", Bundle().apply { putLong("timeout_seconds", delayProgressBar.toLong()) })

        // Fallback that navigates even if initialization never signals completion.
        timeoutHandler.postDelayed({
            navigateNext()
        }, delayProgressBar * 1000L)

        // navigateNext measures elapsed time from this moment. If 1500 ms have passed, the post
        // waits 500 ms; if 2500 ms have passed, -500 is clamped to 0.
        startTimeMillis = Calendar.getInstance().timeInMillis

        SessionTimer.lastTime = 0L

        // Check for notification intent
        if (intent.getBooleanExtra("notification_clicked", false)) {
            // On API 33 and above, the typed getSerializableExtra is used; older versions cast
            // with as?, which yields null for a non-String extra.
            val notificationType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("notification_type", String::class.java)
            } else {
                intent.getSerializableExtra("notification_type") as? String
            }
            // Null or empty types send nothing; a type of "promo" would send
            // "promo_notification_clicked".
            if (!notificationType.isNullOrEmpty()) {
                logSplash("Notification clicked with type: $notificationType")
                sendEvent("${notificationType}_notification_clicked")
            }
        }

        // The progress moves from 0 to 1 over shortDelayMs; the inner launch uses the
        // activity's lifecycleScope, so it stops when the activity is destroyed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            startInitCoroutine(0, 1, shortDelayMs)
        }
        // Runs in the activity's lifecycleScope, so its coroutine is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch { InitDependenciesCoroutine(this, this@SplashActivity) }
    }

    /**
     * Dropping pending runnables keeps a delayed navigateNext or startActivity from running
     * against a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Styles the progress bar after setupSplash has assigned binding: the text is drawn above the
     * bar, the indicator sits outside it, and the separate progressText view is hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupSplash(savedInstanceState)

        (binding as ActivitySplashBinding).progressBar.setDrawIndicator(true)
        (binding as ActivitySplashBinding).progressBar.setIndicatorOutside(true)
        (binding as ActivitySplashBinding).progressBar.setIndicatorAbove(false)
        (binding as ActivitySplashBinding).progressBar.setIndicatorBelow(false)
        (binding as ActivitySplashBinding).progressBar.applyIndicatorStyle()
        (binding as ActivitySplashBinding).progressBar.setIndicatorGapDp(0f)
        (binding as ActivitySplashBinding).progressBar.setDrawTextOnBar(false)
        (binding as ActivitySplashBinding).progressBar.setDrawTextAbove(true)
        (binding as ActivitySplashBinding).progressBar.setDrawTextBelow(false)
        (binding as ActivitySplashBinding).progressBar.setTextSizeSp(14f)
        (binding as ActivitySplashBinding).progressBar.setTextColor(Color.BLACK)
        (binding as ActivitySplashBinding).progressBar.setTextBelowGapDp(16f)

        (binding as ActivitySplashBinding).progressText.visibility = View.GONE
    }

    /**
     * Sends the phase event and stamps the time, then sums durations once both maps hold as many
     * keys as there are tracked tasks (every InitTask except InitIpQuality). The total is a sum of
     * per-task durations, not wall-clock time, so overlapping tasks are each counted in full. For
     * example, tasks taking 400 ms and 300 ms in parallel report 700.
     */
    fun recordTaskTiming(value: TaskPhase, task: InitTask) {
        val list = InitTask.entries.filterNot { it == InitTask.InitIpQuality }
        when (value) {
            TaskPhase.Started -> {
                sendEvent(task.startedEvent)
                taskStartTimes[task.name] = System.currentTimeMillis()
            }
            TaskPhase.Done -> {
                sendEvent(task.doneEvent)
                taskEndTimes[task.name] = System.currentTimeMillis()
            }
            TaskPhase.Failure -> {
                sendEvent(task.failureEvent)
                taskEndTimes[task.name] = System.currentTimeMillis()
            }
        }
        if (taskStartTimes.keys.size == list.size && taskEndTimes.keys.size == list.size) {
            val totalTime = list.sumOf { task ->
                val startTime = taskStartTimes[task.name] ?: 0L
                val endTime = taskEndTimes[task.name] ?: 0L
                logSplash("Task ${task.name} took ${if (startTime != 0L && endTime != 0L) endTime - startTime else "unknown"} milliseconds")
                // A task missing either timestamp contributes 0 ms and is logged as "unknown".
                val duration = if (startTime != 0L && endTime != 0L) (endTime - startTime).toInt() else 0
                duration.toLong()
            }

            logSplash("All Initialization completed in $totalTime milliseconds")
            Analytics.logEventWithParams(this, "async_init_completed", Bundle().apply {
                putLong("time", totalTime)
            })
        }
    }

    /**
     * Writes to the splash log and to Analytics, so every event name also appears in the logs.
     */
    fun sendEvent(eventName: String) {
        logSplash("Sending event: $eventName")
        Analytics.logEvent(this, eventName)
    }

    /**
     * Runs SplashProgressLauncher in the activity's lifecycleScope with the given range and delay;
     * setupSplash calls it with 0 to 1 over shortDelayMs.
     */
    fun startInitCoroutine(start: Int, end: Int, delayMs: Long) {
        lifecycleScope.launch {
            SplashProgressLauncher(this@SplashActivity, start, end, delayMs).launch()
        }
    }

    /**
     * Loads the CPM threshold table, builds the Adjust config, and starts the SDK. On success,
     * callback is handed to AdjustAdIdListener; on any exception inside the try block, callback is
     * invoked directly so the caller is not left waiting.
     */
    internal fun initAdjust(callback: InitCallback){
        val eventMap = hashMapOf(
            5 to "i8zsyu",
            10 to "642nxp",
            100 to "jcmxwz"
        )

        val application: Application = application
        if (eventMap.isEmpty()) {
            throw Exception("Error initializing cpmMap is empty")
        }
        // Clearing before putAll replaces the shared table instead of merging it with entries from
        // an earlier call.
        CpmEventStore.cpmMap.clear()
        CpmEventStore.cpmMap.putAll(eventMap)
        try {
            // Debuggable builds report to the Adjust sandbox environment, and all other builds
            // report to production.
            val adjustEnv =
                if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) AdjustConfig.ENVIRONMENT_SANDBOX
                else AdjustConfig.ENVIRONMENT_PRODUCTION

            val domains = arrayListOf("adjust.net.in", "adjust.com") // list of base domains

            // Create AdjustConfig with app token and environment
            val adjustConfig = AdjustConfig(application, "yjxhi6ygeebk", adjustEnv)

            adjustConfig.setLogLevel(LogLevel.VERBOSE)

            adjustConfig.setOnAttributionChangedListener(null)

            adjustConfig.setUrlStrategy(domains, true, false)

            // Enable sending data in background
            adjustConfig.enableSendingInBackground()

            // Adjust.initSdk below receives whatever this field holds at that point.
            android.support.v4.media.session.b_2.f = adjustConfig

            try {
                // The token arrives asynchronously and may reach Adjust after initSdk; a failed
                // task is ignored.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Pass the FCM registration token to Adjust for uninstall measurement
                        Adjust.setPushToken(task.result, application)
                    }
                }

            } catch (e: IllegalStateException) {
                Log.e("ADH_Adjust", "FirebaseApp.initializeApp must be called before initializing Adjust for uninstall measurement.", e)
            } catch (e: Exception) {
                Log.e("ADH_Adjust", "Unexpected error while syncing Firebase token.", e)
            }

            Adjust.initSdk(android.support.v4.media.session.b_2.f)

            // Register activity lifecycle callbacks
            application.registerActivityLifecycleCallbacks(ActivityLifecycleListener(1))

            //fetching adId from Adjust
            Adjust.getAdid(AdjustAdIdListener(application, callback))
        }catch (e: Exception) {
            Log.e("ADH_Adjust", "Error initializing Adjust SDK", e)
            callback.invoke()
        }
    }

    /**
     * Does nothing if AppLovinManager reports it is already initialized, and in that case callback
     * is not invoked here. Otherwise, it creates the shared ConfigProvider on first use, reads the
     * SDK key, and starts initialization on the main dispatcher.
     */
    internal fun initAppLovin(callback: InitCallback){
        val applovinManager = AppLovinManager(this)
        if (!applovinManager.isInitialized) {
            val envManager = ConfigProvider.instance ?: kotlin.run {
                val manager = ConfigProvider(6)
                ConfigProvider.instance = manager
                manager
            }

            val sdkKey = envManager.getString("app_applovin_sdk_key")

            val builder = AppLovinSdkInitializationConfiguration.builder(sdkKey)
                .setMediationProvider(AppLovinMediationProvider.MAX)

            // Launched without waiting, so the consent flag and listener below are set while
            // initialization may still be pending.
            CoroutineScope(Dispatchers.Main).launch {
                applovinManager.initialize(builder.build(), callback)
            }

            // applied with advertising related consent flags
            val consented = ConsentUtils.canRequestAds()

            AppLovinPrivacySettings.setHasUserConsent(consented)
            Logger2.log("ADH_AppLovinManager", "set can request ads applovin: $consented")

            // Registers an action on the shared consent listener list so later consent changes can
            // reach this manager.
            ConsentListeners.listeners.add(
                AppLovinAction(applovinManager, 0)
            )

            // The debugger-opening hook is registered only for debuggable builds.
            if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                CallbackRegistry.callbacks["applovin_debugger_open"] =
                    AppLovinAction(applovinManager, 1)
            }
        }
    }
}
