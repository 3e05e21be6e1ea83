package com.github.cyvirel.base.onboarding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.E_2
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.e_2
import com.facebook.appevents.m_2
import com.facebook.internal.x_2
import com.github.cyvirel.base.databinding.ActivityCommonOnboardingBinding
import com.github.cyvirel.base.splash.AppType
import com.github.cyvirel.core.interstitial.CommonBaseInters
import com.github.cyvirel.utils.R

import ads.interstitial.LoadEvents
import ads.result.DependencyFactory
import ads.interstitial.ShowEvents
import interstitial.DismissedState
import interstitial.FailedState
import interstitial.IdleState
import interstitial.InterstitialState
import interstitial.LoadedState
import app.analytics.Analytics
import app.config.AppConfig
import app.splash.AdsConfig
import app.core.BarsUtils
import app.data.repository.NotificationPermissionHelper
import app.functions.SwitchFunction2
import app.hooks.Logger2
import app.paywall.PaywallLauncher
import app.permission.PermissionRequest
import app.permission.launchPermissionRequest
import app.permission.handler.PermissionUtils
import app.preference.AppPreferences
import app.premium.PremiumState
import app.remoteconfig.RemoteConfig
import app.session.SessionEvent
import app.ui.systembars.HideType
import app.ui.systembars.IconType
import app.ui.systembars.ManualViewsType
import app.views.hide
import app.views.show

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale


/**
 * Base activity for onboarding screens with ViewPager2.
 *
 * **Usage:**
 * 1. Extend this activity in your app
 * 2. Implement [loadFragments] for your custom fragments
 * 3. Implement [getOnboardingScenarioConfig] for scenario configuration
 * 4. Optionally override ad configuration methods
 *
 * **Flow:**
 * - Loads fragments into ViewPager2
 * - Handles page navigation and transitions
 * - Manages notification permission
 * - Loads interstitial ads according to scenario config
 * - Navigates to next activity after onboarding completion
 *
 * @see OnboardingScenarioConfig
 * @see CommonBaseInters
 */
@Keep
abstract class CommonOnboardingActivity : AppCompatActivity() {

    companion object {
        const val TAG = "ADH_CommonOnboarding"

        // The bodies of this screen's callbacks, which ActivityCallbackFunction,
        // ActivityClickListener, ActivityValueSupplier and DependencyFactory(25) call.

        @JvmStatic
        fun invokePageScrollState(activity: CommonOnboardingActivity, state: Int): Any =
            activity.onPageScrollState(state)

        /** After the ad of PAYWALL_INTERS_MAIN. */
        @JvmStatic
        fun invokeNextActivityWithFlag(activity: CommonOnboardingActivity, shown: Boolean): Any =
            activity.goToNextActivity()

        /** After the ad of INTERS_PAYWALL_MAIN: the paywall, then the next activity. */
        @JvmStatic
        fun invokeScenarioAd(activity: CommonOnboardingActivity, shown: Boolean): Any =
            PaywallLauncher.showPaywall(activity, ActivityValueSupplier(activity, 0)::invoke)

        /** After the ad of INTERS_MAIN. */
        @JvmStatic
        fun invokeNextActivityOnAdClosed(activity: CommonOnboardingActivity, shown: Boolean): Any =
            activity.goToNextActivity()

        @JvmStatic
        fun invokeOverlayClick(activity: CommonOnboardingActivity, view: View) =
            activity.goToNextOnboardingPage(ClickType.OVERLAY)

        @JvmStatic
        fun invokeBackButtonClick(activity: CommonOnboardingActivity, view: View) {
            Logger2.log(TAG, "Default back button clicked")
            activity.goToPreviousOnboardingPage()
        }

        /** After the paywall of INTERS_PAYWALL_MAIN. */
        @JvmStatic
        fun invokeGoToNextActivity(activity: CommonOnboardingActivity): Any = activity.goToNextActivity()

        /** The interstitial load ended. */
        @JvmStatic
        fun invokeInitAds(activity: CommonOnboardingActivity): Any =
            activity.lifecycleScope.launch { IntersLoadFinishedNotifier(activity)() }

        @JvmStatic
        fun createViewPagerHelper(activity: CommonOnboardingActivity): OnboardingNavigator =
            OnboardingNavigator(activity, activity.binding.pager, activity.loadFragments())

        @JvmStatic
        fun invokeFinishOnboarding(activity: CommonOnboardingActivity): Any = activity.onFinishOnboarding()

        /** After the paywall of PAYWALL_INTERS_MAIN: the ad, then the next activity. */
        @JvmStatic
        fun invokeShowInterstitial(activity: CommonOnboardingActivity): Any =
            activity.showS2(ActivityCallbackFunction(activity, 1)::invoke)

        /** After the paywall of PAYWALL_MAIN. */
        @JvmStatic
        fun invokeNextActivity(activity: CommonOnboardingActivity): Any = activity.goToNextActivity()

        /** The app type: falls back to the Ads type when the config provides none. */
        @JvmStatic
        fun createDefault(): AppType = AppConfig.adsAppType ?: AdsConfig()
    }

    lateinit var binding: ActivityCommonOnboardingBinding

    var bottomView: View? = null
        private set

    /**
     * Resource ID of the default back button drawable.
     * When set (non-zero), this back button will be shown and handled automatically.
     */
    private var defaultBackButtonResourceId: Int = 0

    private var inters: CommonBaseInters<*, *>? = null

    private var isMultipleOnboardingEnabled: Boolean = false

    /**
     * Timer for auto navigation to next page.
     * Value of 0 means timer is disabled.
     */
    var autoNavigationTimerSeconds: Int = 0

    internal var isClickOverlayVisible: Boolean = true

    /**
     * Whether onboarding is finished and paywall/next screen should be shown.
     * Prevents duplicate execution of onboardingFinished logic.
     */
    private var isOnboardingFinished: Boolean = false

    /**
     * Timer type for auto navigation to next page.
     * Determines if timer is disabled or single.
     */
    private var autoNavigationTimerType: AutoNavigationTimerType = DefaultNavigationTimer.DEFAULT

    /**
     * Holds current interstitial instance.
     */
    private val interstitialHolder = InterstitialHolder()
    /**
     * Main looper, so the runnable touches the pager on the UI thread.
     */
    private val autoNavigationHandler = Handler(Looper.getMainLooper())
    private val autoNavigationRunnable = Runnable {
        goToNextOnboardingPage(clickType = ClickType.AUTO)
    }

    /** Keeps track of analytics events already sent to avoid duplicates. */
    private val sentEvents = ArrayList<String>()

    /** Set to true when the interstitial has finished loading or is not needed. */
    var intersLoadFinishedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Set to true when an onboarding page has been selected. */
    var pageChangedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Whether waiting for the button is still active. */
    var buttonWaitingActivatedFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /** Combined flow signaling completion conditions. */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    val combinedIntersOnCompleteFlow: Flow<Boolean> = combine(
        intersLoadFinishedFlow, pageChangedFlow, buttonWaitingActivatedFlow,
        CombinedFlagsSuspendLambda(4, null) as suspend (Boolean, Boolean, Boolean) -> Boolean
    )

    /**
     * Provide the list of fragments for the ViewPager2.
     * Each fragment should handle its own content and UI.
     *
     * @return List of fragments to display in the pager
     */
    abstract fun loadFragments(): List<Fragment>

    /**
     * Called when page scroll state changes.
     *
     * @param state The new scroll state ([ViewPager2.SCROLL_STATE_IDLE],
     *              [ViewPager2.SCROLL_STATE_DRAGGING], or [ViewPager2.SCROLL_STATE_SETTLING])
     */
    abstract fun onPageScrollState(state: Int)

    /**
     * Configuration for onboarding scenario.
     * Includes post-onboarding scenario, next activity, and splash screen settings.
     */
    abstract fun getOnboardingScenarioConfig(): OnboardingScenarioConfig

    /**
     * Called when onboarding is finished.
     * Override to add custom behavior (e.g., show toast, start animation).
     */
    open fun onOnboardingFinished() {}

    /**
     * Load the interstitial ad instance for your flow.
     *
     * @param context The context for ad initialization
     */
    open fun loadS2(
        context: Context,
        s2Instance: CommonBaseInters<*, *>?,
        loadingCompleted: () -> Unit
    ) {
        // Stored before the load starts, so showS2 finds the instance even if loading has not
        // completed.
        interstitialHolder.interstitial = s2Instance
        s2Instance?.dispatchEvent(
            LoadEvents(
                "onboarding_ad_loaded",
                "onboarding_ad_error",
                "onboarding_ad_displayed",
                "onboarding_ad_dismissed",
                "timeout_onboarding"
            ),
            { state: InterstitialState ->
                // The load ends either way: loaded, or failed or blocked.
                if (state is LoadedState || state is FailedState) loadingCompleted()
            })
    }

    abstract fun getInters(): CommonBaseInters<*, *>?

    /**
     * Display the interstitial ad at the configured point in onboarding.
     */
    open fun showS2(onAfterAd: ((Boolean) -> Unit)) {

        val ads = interstitialHolder.interstitial
        if (ads != null) {

            ads.dispatchEvent(
                ShowEvents(
                    "onboarding_ad_loaded",
                    "onboarding_ad_error",
                    "onboarding_ad_displayed",
                    "onboarding_ad_dismissed"
                ),
                { state: InterstitialState ->
                    // Dismissed means the ad was shown; a failure or idle means none was.
                    when (state) {
                        is DismissedState -> onAfterAd(true)
                        is FailedState, IdleState -> onAfterAd(false)
                        else -> Unit
                    }
                })
            // Returns so onAfterAd is not called a second time; the false below covers only the
            // case with no instance held.
            return
        }
        onAfterAd(false)
    }

    /**
     * Layout resource ID for the bottom sheet/button view.
     * Used for inflating custom bottom UI (e.g., buttons, indicators).
     */
    abstract val bottomLayoutResId: Int

    /**
     * Helper used to manage ViewPager2 navigation.
     * Lazy, so binding already exists on first access and loadFragments is called only once.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewPagerHelper: OnboardingNavigator by lazy(ActivityValueSupplier(this, 2) as () -> OnboardingNavigator)

    @Suppress("UNCHECKED_CAST")
    internal val _appType: AppType by lazy(DependencyFactory(25) as () -> AppType)

    /**
     * Status bar icon type.
     * Override to change icon appearance.
     */
    open fun getStatusBarIconType(): IconType = IconType.LIGHT

    /**
     * Navigation bar icon type.
     * Override to change icon appearance.
     */
    open fun getNavigationBarIconType(): IconType = IconType.LIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.log(TAG, "Onboarding started")
        sendEvent("onboarding_screen_seen")
        x_2.L(SessionEvent.ONBOARDING_START)
        sentEvents.clear()

        setupUI()
        initAds()
        // Button waiting applies only to the Ads app type; any other type disables it.
        val isButtonWaitingEnabled = if (_appType is AdsConfig) {
            (_appType as AdsConfig).isButtonWaitingEnabled
        } else {
            false
        }
        combinedSettings(isButtonWaitingEnabled)

        // The paywall is preloaded only when the count from x_2.I() reaches the remote session
        // threshold and the paywall is enabled.
        val paywallActivateSession =
            RemoteConfig.getInstance().getLong("paywall_onboarding_activate_session").toInt()
        val isPaywallEnabled = RemoteConfig.getInstance().getBoolean("paywall_enable", false)
        observePaywall(x_2.I() >= paywallActivateSession && isPaywallEnabled)
        observeIntersCompleteFlow()

        // Page selection passes (position, isLastPage); scroll state changes go to onPageScrollState
        viewPagerHelper.setup(SwitchFunction2(this, 11), ActivityCallbackFunction(this, 0))

        // Written on every onCreate, including recreation after a configuration change.
        AppPreferences.putLong(Calendar.getInstance().timeInMillis, "onboarding_last_shown_time")
    }

    /**
     * Registers the back press callback of this screen.
     */
    private fun handleBackButton() {
        onBackPressedDispatcher.addCallback(this, E_2(this, 2))
    }

    private fun checkBackButtonVisibility() {
        val currentPage = binding.pager.currentItem

        // With no back drawable configured the button stays hidden. Otherwise it is hidden on page
        // 0, where there is nothing to go back to.
        if (defaultBackButtonResourceId != 0) {
            binding.defaultBackButton.show()
            binding.defaultBackButton.visibility = if (currentPage == 0) View.GONE else View.VISIBLE
        } else {
            binding.defaultBackButton.hide()
        }
    }

    private fun setupUI() {
        // Set before inflating, so the inflated views pick up this theme.
        setTheme(R.style.Theme_CommonTheme)
        binding = ActivityCommonOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Инфлейтим bottomLayout из ресурса в контейнер
        bottomView = layoutInflater.inflate(
            bottomLayoutResId, binding.bottomLayoutContainer
        )
        m_2.p(this)
        handleBackButton()

        BarsUtils.setupStatusBar(
            this,
            HideType(ManualViewsType(binding.defaultBackButton)),
            getStatusBarIconType()
        )

        BarsUtils.setupNavigationBar(
            this,
            HideType(ManualViewsType(binding.bottomLayoutContainer)),
            getNavigationBarIconType()
        )

        val config = getOnboardingScenarioConfig()

        isClickOverlayVisible = config.isClickOverlayVisible
        isMultipleOnboardingEnabled = config.isMultipleOnboardingEnabled
        // A null resource means no back button; 0 is the "disabled" marker checked elsewhere.
        defaultBackButtonResourceId = config.defaultBackButtonResourceId ?: 0
        autoNavigationTimerType = config.autoNavigationTimerType

        // Initial value only; startAutoNavigationTimer recomputes it from the timer type on every
        // start.
        autoNavigationTimerSeconds = when (val timerType = autoNavigationTimerType) {
            is DefaultNavigationTimer -> {
                0
            }

            is AutoNavigationTimerType.Single -> {
                timerType.seconds
            }
        }

        // Set up default back button if resource ID is provided
        if (defaultBackButtonResourceId != 0) {
            binding.defaultBackButton.show()
            binding.defaultBackButton.setImageResource(defaultBackButtonResourceId)
        } else {
            binding.defaultBackButton.hide()
        }

        binding.defaultBackButton.setOnClickListener(ActivityClickListener(this, 1))

        binding.clickOverlay.setOnClickListener(ActivityClickListener(this, 0))
    }

    private fun initAds() {
        inters = getInters()
        inters?.let {
            if (_appType is AdsConfig) {
                (_appType as AdsConfig)
            }
            _appType
            // Premium users get no load; control falls through to the immediate completion below.
            if (!PremiumState.isPremium()) {
                // The completion fires on both success and failure, because the callback in loadS2
                // ignores its Boolean.
                loadS2(this, it, ActivityValueSupplier(this, 1)::invoke)
                return
            }
        }
        // With no interstitial, or for premium users, loading counts as finished at once, so
        // nothing waits on an ad.
        lifecycleScope.launch {
            IntersLoadFinishedSignaler(this@CommonOnboardingActivity)()
        }
    }

    private suspend inline fun MutableStateFlow<Boolean>.onCallback(value: Boolean) {
        emit(value)
    }

    fun goToPreviousOnboardingPage() {
        if (this::binding.isInitialized && binding.pager.adapter != null) {

            // Any running fake drag is ended so it does not fight the programmatic scroll.
            if (binding.pager.isFakeDragging) {
                binding.pager.endFakeDrag()
            }

            // Останавливаем таймер автоматического перехода
            stopAutoNavigationTimer()

            val pager = viewPagerHelper.pager
            val currentPage = pager.currentItem
            // Does nothing on the first page.
            if (currentPage > 0) {
                OnboardingNavigator.scrollToPage(pager, currentPage - 1)
            }
        }
    }

    /**
     * Logs the event and sends it to the analytics system.
     *
     * @param event Event name
     */
    private fun sendEvent(event: String) {
        Logger2.log(TAG, event)
        Analytics.logEvent(this, event)
    }

    private fun combinedSettings(isButtonWaitingEnabled: Boolean) {
        lifecycleScope.launch {
            ButtonWaitingActivatedEmitter(this@CommonOnboardingActivity, isButtonWaitingEnabled)()
        }
    }

    /**
     * Пейволл
     */
    private fun observePaywall(isPaywallEnabled: Boolean) {
        // Runs in the process scope, so the preload is not cancelled when this activity is
        // destroyed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            if (!isPaywallEnabled || PremiumState.isPremium()) {
                return@launch
            }
            PaywallLauncher.preload(this@CommonOnboardingActivity)
        }
    }

    private fun observeIntersCompleteFlow() {
        lifecycleScope.launch {
            CombinedIntersCollector(this@CommonOnboardingActivity)()
        }
    }

    fun onPageSelected(position: Int, isLastPage: Boolean) {
        // Snapshot taken before pageChangedFlow is set. It is true once the interstitial load has
        // ended or button waiting is off, and it is handed to the permission callback, which may
        // run later.
        val isTimerFinished = intersLoadFinishedFlow.value || !buttonWaitingActivatedFlow.value

        sendPageSeenEvents(position)
        lifecycleScope.launch {
            PageChangedEmitter(this@CommonOnboardingActivity)()
        }

        // pageShowed and the auto timer wait for the permission step, so no auto advance is
        // scheduled while the system dialog is open.
        requestNotificationPermission(position) { _: Boolean ->
            pageShowed(position, isTimerFinished, isLastPage)
            startAutoNavigationTimer()
        }

        // The overlay is hidden only on the last page while the load is still pending and button
        // waiting is on. For example, last page, load not finished and waiting on gives hidden;
        // any other page follows the config flag.
        setOverlayVisibility(!(isLastPage && !isTimerFinished) && isClickOverlayVisible)
        checkBackButtonVisibility()
    }

    /**
     * Asks for the notification permission on the configured onboarding page if it is not granted yet.
     * [onResult] receives true when no request is needed.
     */
    private fun requestNotificationPermission(position: Int, onResult: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= 33) {
            val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
            for (permission in permissions) {
                if (PermissionUtils.isNotGranted(permission)) {
                    if (!NotificationPermissionHelper.shouldShowPermissionPrompt()) {
                        onResult(false)
                        return
                    }
                    var permissionPage =
                        RemoteConfig.getInstance().getLong("notification_permission_onboarding_page").toInt()
                    // A remote value of 0 is treated as page 1. The check uses position + 1, so
                    // with page 2 the request can fire from position 1 onward.
                    if (permissionPage == 0) {
                        permissionPage = 1
                    }
                    val isAllowed = e_2.m()
                    val isOnboardingPlacement =
                        NotificationPermissionHelper.getPermissionPromptSource() == "onboarding".lowercase(Locale.ROOT)
                    if (isAllowed && isOnboardingPlacement) {
                        if (!NotificationPermissionHelper.notificationPromptShown && position + 1 >= permissionPage) {
                            // The flag is set before launching, so later page selections skip a
                            // second request even before the result arrives.
                            NotificationPermissionHelper.notificationPromptShown = true
                            BarsUtils.launchPermissionRequest(
                                this,
                                PermissionRequest(this) { granted: Boolean -> onResult(granted) }
                            )
                            return
                        }
                    }
                    // Returns false when the request is not allowed here or was already made. The
                    // only caller ignores the Boolean, so the page flow continues either way.
                    onResult(false)
                    return
                }
            }
        }
        // Reached below API 33, where POST_NOTIFICATIONS is not a runtime permission, or when it
        // is already granted.
        onResult(true)
    }

    fun checkButtonVisibilityAtLastPage(nextButton: View?, nextButtonOpaque: View?) {
        val isLastPage: Boolean = viewPagerHelper.isLastPage()
        val isIntersLoadedFinished = intersLoadFinishedFlow.value
        val isButtonWaitingProgress = buttonWaitingActivatedFlow.value

        // Same rule as in onPageSelected: finished when the load ended, or when button waiting is
        // off.
        val isTimerFinished = if (isIntersLoadedFinished) true else !isButtonWaitingProgress

        // On the last page with waiting over, the regular button is hidden and made unclickable,
        // and the opaque variant is shown instead.
        val isNextButtonGone = isLastPage && isTimerFinished

        nextButton?.let {
            it.visibility = if (isNextButtonGone) View.GONE else View.VISIBLE
            it.isClickable = !isNextButtonGone
        }

        nextButtonOpaque?.let {
            it.visibility = if (isNextButtonGone) View.VISIBLE else View.GONE
        }
    }

    private fun doOnboardingScenario(scenario: AfterOnboardingScenario) {

        when (scenario) {
            AfterOnboardingScenario.INTERS_PAYWALL_MAIN -> {

                // The ad result is ignored, and the paywall follows whether or not the ad was
                // shown.
                showS2(ActivityCallbackFunction(this, 2)::invoke)
            }

            AfterOnboardingScenario.PAYWALL_INTERS_MAIN -> {
                PaywallLauncher.showPaywall(this, ActivityValueSupplier(this, 4)::invoke)
            }

            AfterOnboardingScenario.PAYWALL_MAIN -> {
                PaywallLauncher.showPaywall(this, ActivityValueSupplier(this, 5)::invoke)
            }

            AfterOnboardingScenario.INTERS_MAIN -> {
                showS2(ActivityCallbackFunction(this, 3)::invoke)
            }

            AfterOnboardingScenario.MAIN -> {
                goToNextActivity()
            }
        }
    }

    private fun goToNextActivity() {
        val nextActivityClass = getOnboardingScenarioConfig().nextActivity
        val intent = Intent(this, nextActivityClass).apply {
            // Clearing the task leaves the next activity as the only one, so back does not return
            // to onboarding.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Переход к следующей странице онбординга.
     * Если достигнута последняя страница - завершает онбординг через onFinishOnboarding()
     *
     * @param clickType Тип клика
     * @param nextOnboardingType Тип следующего onboarding
     */
    fun goToNextOnboardingPage(clickType: ClickType, nextOnboardingType: Int? = null) {
        // The timer runnable and public callers can get here before onCreate has set binding or
        // the pager has an adapter. Such calls do nothing.
        if (this::binding.isInitialized && binding.pager.adapter != null) {

            if (binding.pager.isFakeDragging) {
                binding.pager.endFakeDrag()
            }

            stopAutoNavigationTimer()

            // если это кнопка - сбрасываем флаг завершения
            if ((clickType == ClickType.BUTTON) && !viewPagerHelper.isLastPage()) {
                // A button press before the last page clears the finished flag, so onFinishOnboarding
                // can run again later; a press on the last page keeps it, so the finish runs once.
                isOnboardingFinished = false
            }

            Logger2.log(TAG, "Going to next page with click type: " + clickType)
            viewPagerHelper.advanceOrFinish(
                clickType = clickType,
                target = nextOnboardingType,
                onFinish = ActivityValueSupplier(this, 3),
            )

        }
    }

    private fun onFinishOnboarding() {
        // The overlay, the timer and the button can all reach the end. Only the first of them runs
        // the scenario.
        if (isOnboardingFinished) {
            Logger2.log(TAG, "Onboarding already finished, skipping")
            return
        }
        isOnboardingFinished = true
        Logger2.log(TAG, "Onboarding finished")

        // Premium users skip the finish session event, onOnboardingFinished and the scenario. The
        // timer is then stopped by onPause and onDestroy as the activity finishes.
        if (PremiumState.isPremium()) {
            Logger2.log(TAG, "User is subscribed, skipping paywall")
            goToNextActivity()
            return
        }

        x_2.L(SessionEvent.ONBOARDING_FINISH)
        // Stopped before the scenario, so an auto advance cannot fire while an ad or paywall is on
        // screen.
        stopAutoNavigationTimer()
        onOnboardingFinished()
        doOnboardingScenario(getOnboardingScenarioConfig().afterOnboardingScenario)
    }

    /**
     * Called after a page was selected and the notification permission step is done.
     */
    open fun pageShowed(
        position: Int,
        isTimerFinished: Boolean,
        isLastPage: Boolean,
    ) {
    }

    private fun sendPageSeenEvents(page: Int) {
        // Session number 1 separates first-session page events from later sessions.
        val key = if (isMultipleOnboardingEnabled) {
            val splashSession = x_2.J(SessionEvent.SPLASH)
            if (splashSession.sessionNumber == 1) {
                "onboarding_first_session_page_${page + 1}_showed"
            } else {
                "onboarding_next_session_page_${page + 1}_showed"
            }
        } else {
            "onboarding_page_${page + 1}_showed"
        }

        // Each page key is sent at most once per activity instance, so swiping back and forth does
        // not repeat events.
        if (!sentEvents.contains(key)) {
            sendEvent(key)
            sentEvents.add(key)
        }
    }

    /**
     * Управляет видимостью кликабельной оверлейной вью.
     * @param visible true - показать оверлей для кликов, false - скрыть
     */
    internal fun setOverlayVisibility(visible: Boolean) {
        if (visible) {
            binding.clickOverlay.show()
            binding.clickOverlay.isClickable = true
        } else {
            binding.clickOverlay.hide()
            binding.clickOverlay.isClickable = false
        }
    }

    /**
     * Starts or restarts the auto navigation timer.
     * Timer automatically navigates to next page after specified delay.
     */
    private fun startAutoNavigationTimer() {

        // Removes any pending run first, so at most one auto advance is ever queued.
        stopAutoNavigationTimer()

        when (val timerType = autoNavigationTimerType) {
            is DefaultNavigationTimer -> {
                autoNavigationTimerSeconds = 0
                return
            }

            is AutoNavigationTimerType.Single -> {
                autoNavigationTimerSeconds = timerType.seconds
            }
        }

        // Don't start timer if it's disabled (seconds <= 0)
        if (autoNavigationTimerSeconds <= 0) {
            return
        }

        // On the last page of an interstitial scenario the timer is not started
        val config = getOnboardingScenarioConfig()
        // Interstitial scenarios never auto-finish from the last page; the user has to act there.
        val isIntersScenario = (config.afterOnboardingScenario == AfterOnboardingScenario.INTERS_PAYWALL_MAIN
                || config.afterOnboardingScenario == AfterOnboardingScenario.INTERS_MAIN)
        if (isIntersScenario && viewPagerHelper.isLastPage()) {
            return
        }

        // Multiplied as Long, so large second counts cannot overflow Int. For example, 5 seconds
        // gives 5000 ms.
        val delayMillis = autoNavigationTimerSeconds * 1000L
        autoNavigationHandler.postDelayed(autoNavigationRunnable, delayMillis)
        Logger2.log(TAG, "Auto navigation timer started: ${autoNavigationTimerSeconds}s")
    }

    /**
     * Stops the auto navigation timer.
     */
    private fun stopAutoNavigationTimer() {
        autoNavigationHandler.removeCallbacks(autoNavigationRunnable)
    }

    override fun onDestroy() {
        // The handler runs on the main looper and outlives the activity, so the pending runnable
        // must be removed here.
        stopAutoNavigationTimer()
        super.onDestroy()
    }

    override fun onPause() {
        // After a pause the timer only restarts on the next page selection, not on resume.
        super.onPause()
        // Останавливаем таймер при уходе в фон
        stopAutoNavigationTimer()
    }

}
