/*
 * Sets up the app's main screen after onboarding: it inflates the layout, reports two Adjust
 * revenue events from stored CPM totals, starts consent or ads setup once, and attaches the
 * navigation graph. It also registers a back-press callback and styles the system bars.
 * setUpContent must run first in onCreate, because it calls super.onCreate and assigns binding and
 * navController, which the later steps read. The shared preference keys carry revenue state
 * between launches. Some static flags decide whether the one-time setup and the notification
 * permission request run.
 */
package com.obverex.photoeditor.apps.ui.activities

import app.editor.NotificationHelper
import adsconfig.AdsConfigHolder
import analytics.Analytics
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import androidx.activity.E_2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import callbacks.ActivityCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.databinding.ActivityMainBinding
import config.RemoteConfig
import consent.ConsentUtils
import app.core.BarsUtils
import app.core.TaggedHolder
import app.ads.AdsInitCoroutine
import app.ads.Native120Coroutine
import app.ads.Native180Coroutine
import app.ads.OpenAdCoroutine
import app.hooks.ConnectivityState
import app.hooks.Logger2
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.DestinationListener
import network.ConnectivityListener
import app.data.repository.NotificationPermissionHelper
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.FloatDefault
import app.preference.defaults.LongDefault
import app.preference.defaults.PreferenceType
import app.splash.AdsConfig
import app.splash.ConsentType
import systembars.EdgeToEdgeT
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import ads.result.DelayedActionCoroutine
import ads.result.DependencyFactory

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in setUpContent from bindingFactory, so it always holds an ActivityMainBinding, and
     * the cast in onCreate depends on that.
     */
    private lateinit var binding: ViewBinding
    private lateinit var navController: NavHostController
    private val bindingFactory: (LayoutInflater) -> ViewBinding = ActivityMainBinding::inflate
    /**
     * Starts at 0 and is passed as-is to the notification permission request whenever the window
     * gains focus.
     */
    var homeOpenCount = 0
    /**
     * Fixed true; passed to the back-press callback object when it is registered.
     */
    private val backCallbackEnabled = true

    /**
     * Calls super.onCreate itself, so onCreate must not call it a second time.
     */
    private fun setUpContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindingFactory(layoutInflater)
        setContentView(binding.root)

        com.facebook.appevents.m_2.p(this)

        // Adjust revenue event: revenue accumulated since the last report
        if (RemoteConfig.getInstance().getBoolean("enable_user_at_home_event", false)) {
            val eventToken = RemoteConfig.getInstance().getString("user_at_home_event_id")
            if (!eventToken.isBlank()) {
                val lastSentTotal = AppHolder.getPreference(
                    "cumulative_last_sent_revenue",
                    LongDefault(),
                    PreferenceType.DEFAULT
                )
                // The stored CPM sum divided by 1000 gives revenue. For example, a cumulative_cpm
                // of 2500 gives 2.5; whole units are reported, so a last-sent value of 1 makes the delta 1.
                val currentTotal = AppHolder.getPreference(
                    "cumulative_cpm",
                    FloatDefault(),
                    PreferenceType.DEFAULT
                ) / 1000
                // currentTotal is a Float, and toLong truncates it. For example, a cumulative_cpm
                // of 3700 gives 3.7, which becomes 3; with 1 last sent, the delta is 2.
                val delta = currentTotal.toLong() - lastSentTotal

                val adjustEvent = AdjustEvent(eventToken)
                adjustEvent.setRevenue(delta.toDouble(), "USD")
                Adjust.trackEvent(adjustEvent)

                // Stores the truncated total rather than the delta. The dropped 0.7 is not lost,
                // because it stays in cumulative_cpm and counts toward a later report.
                AppHolder.setPreference(currentTotal.toLong(), "cumulative_last_sent_revenue")
            }
        }
        // Adjust revenue event: total revenue, unless already marked as sent
        if (RemoteConfig.getInstance().getBoolean("enable_home_first_event", false)) {
            val eventToken = RemoteConfig.getInstance().getString("home_first_event_id")
            if (!eventToken.isBlank()) {

                if (!AppHolder.getPreference(
                        "cumulative_user_at_home_first_event_sent",
                        BooleanDefault(false),
                        PreferenceType.DEFAULT
                    )
                ) {
                    // Dividing by 1000.0 keeps this a Double without truncation, so a
                    // cumulative_cpm of 2500 reports 2.5 here rather than 2.
                    val currentTotal = AppHolder.getPreference(
                        "cumulative_cpm",
                        FloatDefault(),
                        PreferenceType.DEFAULT
                    ) / 1000.0

                    val adjustEvent = AdjustEvent(eventToken)
                    adjustEvent.setRevenue(currentTotal, "USD")
                    Adjust.trackEvent(adjustEvent)
                    // The flag is written only after trackEvent, so this event goes out at most
                    // once while the flag stays saved.
                    AppHolder.saveBoolean(true, "cumulative_user_at_home_first_event_sent")
                }
            }
        }


        Logger2.info("ADH_CommonMainActivity", "onReadyHome")
        // i.b is set to true before the work runs, so later runs of setUpContent skip this block
        // for as long as the flag stays true.
        if (!com.facebook.appevents.i.b) {
            com.facebook.appevents.i.b = true
            Analytics.logEvent(this, "app_home_screen_seen")
            // Falls back to a default AdsConfig when the holder has none, so the consent and
            // listener setup below always has a config.
            val adsConfig = AdsConfigHolder.config ?: AdsConfig()
            ConnectivityState.addListener(ConnectivityListener(adsConfig, 5))

            // With HOME consent, ads are not started directly here; the consent update receives an
            // ActivityCallback instead. Any other consent type calls initAds immediately.
            if (adsConfig.consentType == ConsentType.HOME) {
                ConsentUtils.updateConsent(true, ActivityCallback(this, 0))
            } else {
                initAds()
            }
        }
        val navGraphId = R.navigation.app_nav_graph
        if (navGraphId != 0) {
            val navHostFragment: NavHostFragment =
                supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment) as NavHostFragment
            val navInflater = navHostFragment.navController.navInflater
            val navGraph = navInflater.inflate(navGraphId)
            // This is the only assignment of the lateinit field, so getNavController throws
            // UninitializedPropertyAccessException if it is called before this line.
            navController =
                navHostFragment.navController as NavHostController
            // The activity's intent extras become the arguments of the graph's start destination.
            getNavController().setGraph(navGraph, intent.extras)

            // destinationListener is declared further down, but property initializers run during
            // construction, so it is already set when onCreate reaches this line.
            getNavController().addOnDestinationChangedListener(destinationListener)
        } else {
            Logger2.error("ADH_CommonMainActivity", "navGraph() must be implemented")
        }

        // Because the activity is passed as the lifecycle owner, the dispatcher drops the callback
        // when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(
            this,
            E_2(
                this,
                backCallbackEnabled
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpContent(savedInstanceState)
        // The "processing completed" notification is posted from this activity.
        NotificationHelper.getInstance().activity = this

        // The cast holds because bindingFactory is ActivityMainBinding::inflate.
        val binding = this.binding as ActivityMainBinding
        val backHandler = TaggedHolder(
            this,
            binding.appToolbar,
            getNavController()
        )

        BarsUtils.setSystemBarsStyle(
            this,
            edgeToEdgeType = EdgeToEdgeType(EdgeToEdgeT.DEFAULT),
            mIconType = IconType.DARK
        )
        BarsUtils.setNavigationBarsStyle(
            this,
            edgeToEdgeType = EdgeToEdgeType(EdgeToEdgeT.DEFAULT),
            IconType.DARK
        )

        // This scope is not tied to the activity's lifecycle, so the launched block is not
        // cancelled when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch(
            block = DelayedActionCoroutine(
                DependencyFactory(1)
            )
        )
    }

    /**
     * Launches four independent coroutines in lifecycleScope. They run concurrently with no
     * ordering between them and are cancelled when the activity is destroyed.
     */
    fun initAds() {
        // Initial Ads
        lifecycleScope.launch(
            block = AdsInitCoroutine(
                this, null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        lifecycleScope.launch(
            block = OpenAdCoroutine(
                this, null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        lifecycleScope.launch(
            block = Native180Coroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        lifecycleScope.launch(
            block = Native120Coroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        // Holding the activity through a WeakReference means this static slot does not keep the
        // activity from being garbage collected.
        b_2.c = WeakReference(this)
        b_2.b = DependencyFactory(12)
        ConnectivityState.addListener(ActivityCallback(this, 3))
    }


    private val destinationListener: NavController.OnDestinationChangedListener =
        DestinationListener(this, 1)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus gain while both flags are false, so the request can repeat until
        // something sets one of them.
        if (hasFocus && !com.facebook.appevents.i.c && !com.facebook.appevents.i.d) {
            val permissionHelper = NotificationPermissionHelper(this, 7)
            permissionHelper.requestNotificationPermission(homeOpenCount, ActivityCallback(this, 1))
        }
    }

    fun getNavController(): NavController {
        return navController
    }

}
