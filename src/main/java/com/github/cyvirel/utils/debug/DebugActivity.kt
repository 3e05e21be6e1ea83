/*
 * Shows a debug panel that lists analytics events, remote defaults or locally saved preferences in
 * one RecyclerView, chosen by currentTab. onCreate inflates the layout, closes the screen at once
 * in non-debuggable builds, seeds three switches from premium state and saved booleans, wires the
 * listeners, then calls refreshList. refreshList rebuilds all three lists on each call, gives the
 * adapter the one for currentTab, and toggles between the empty view and the list. binding and
 * adapter must be set before refreshList runs.
 */
package com.github.cyvirel.utils.debug

import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.core.TaggedHolder
import app.core.applyNavigationBar
import app.core.applyStatusBar
import app.license.ActionClickListener
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.premium.PremiumState
import app.ui.systembars.DefaultList
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import com.github.cyvirel.utils.databinding.ActivityDebugBinding
import debugpanel.CheckChangeListener
import debugpanel.DebugAdapter
import debugpanel.DebugEntry
import debugpanel.DebugTab
import debugpanel.TabClickListener
import notification.SortingComparator
import views.ViewUtils

class DebugActivity : AppCompatActivity() {

    companion object {
        /** The tab the panel opens on (DebugTab.FIREBASE_EVENTS). */
        const val FIRST_TAB_INDEX = 0
    }

    /**
     * Set in onCreate; refreshList reads it, so calling that earlier throws for an uninitialized
     * lateinit.
     */
    lateinit var binding : ActivityDebugBinding
    lateinit var adapter : DebugAdapter
    /**
     * Decides which of the three lists refreshList hands to the adapter; starts on the events tab,
     * matching FIRST_TAB_INDEX.
     */
    var currentTab = DebugTab.FIREBASE_EVENTS


    /**
     * Builds every list whatever the tab, so only the branch chosen by currentTab is used and the
     * other two are discarded.
     */
    fun refreshList() {
        val firebaseEvents = Analytics.events
            .toMutableList()
            .sortedWith(SortingComparator(8))

        val defaults = TaggedHolder.instance?.defaults
        // A null TaggedHolder instance or null defaults yields a null list here, which the
        // defaults branch turns into an empty one.
        val firebaseDefaults = (defaults as Map<String, Any>?)?.map { (key, value) ->
            DebugEntry(key=key, value = value.toString())
        }

        // The session type is set before the read on the next statement.
        AppHolder.session()?.type = PreferenceType.DEFAULT
        val prefs = AppHolder.session()
            ?.get()
            ?.all
        // Each value becomes display text: a Set of "a" and "b" shows as "a, b", while any type
        // not listed, such as a Double, shows as "Unsupported type".
        val appPrefs = prefs?.map { (key, value) ->
            val valueString = when (value) {
                is String -> value
                is Boolean -> value.toString()
                is Int -> value.toString()
                is Long -> value.toString()
                is Float -> value.toString()
                is Set<*> -> value.joinToString(", ")
                else -> "Unsupported type"
            }
            DebugEntry(key = key, value = valueString)
        }

        when (currentTab) {
            DebugTab.FIREBASE_DEFAULTS -> {
                // The clear button is only shown on the events tab; both other tabs hide it.
                ViewUtils.hide(binding.fabClear)
                // When there are no defaults, the adapter is given an empty list, and the
                // empty check below judges that.
                if (firebaseDefaults != null) {
                    adapter.items = firebaseDefaults
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.items = emptyList()
                    adapter.notifyDataSetChanged()
                }
            }
            DebugTab.FIREBASE_EVENTS -> {
                binding.fabClear.show()
                adapter.items = firebaseEvents
                adapter.notifyDataSetChanged()
            }
            DebugTab.LOCAL_SAVED_CONFIG -> {
                ViewUtils.hide(binding.fabClear)
                if (appPrefs != null) {
                    adapter.items = appPrefs
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.items = emptyList()
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Runs after any branch, so an empty events list also shows the empty view.
        if (adapter.items.isEmpty()) {
            ViewUtils.show(binding.emptyView)
            ViewUtils.hide(binding.recyclerView)
        } else {
            ViewUtils.hide(binding.emptyView)
            ViewUtils.show(binding.recyclerView)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Show content under status bar
        applyStatusBar(
            edgeToEdgeType = EdgeToEdgeType(DefaultList.DEFAULT),
            iconType = IconType.DARK
        )
        applyNavigationBar(
            edgeToEdgeType = EdgeToEdgeType(DefaultList.DEFAULT),
            iconType = IconType.DARK
        )

        // finish if release app
        if ((this.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            finish()
            return
        }

        // setup switch states
        binding.debugPremiumSwitch.isChecked = PremiumState.isPremium()
        // Both saved switches read with a false default, so a missing key leaves the switch
        // unchecked.
        binding.forceRealIdSwitch.isChecked = AppHolder.get(
            "ads_real_id_testing", BooleanDefault(false), PreferenceType.DEFAULT) as Boolean
        binding.saveLogFileSwitch.isChecked = AppHolder.get(
            "enable_log_file_debug", BooleanDefault(false), PreferenceType.DEFAULT) as Boolean


        // watch for changes from the switches
        binding.debugPremiumSwitch
            .setOnCheckedChangeListener(CheckChangeListener(0))
        binding.forceRealIdSwitch
            .setOnCheckedChangeListener(CheckChangeListener(1))
        binding.saveLogFileSwitch
            .setOnCheckedChangeListener(CheckChangeListener(2))


        binding.btnApplovinDebugger
            .setOnClickListener(ActionClickListener(7))

        // Each tab button gets this activity and its own index: 0, 1 and 2 for the three tabs, 3
        // for the clear button.
        binding.btnFirebaseEvents
            .setOnClickListener(TabClickListener(this, 0))
        binding.btnFirebaseDefaults
            .setOnClickListener(TabClickListener(this, 1))
        binding.btnLocalSavedConfig
            .setOnClickListener(TabClickListener(this, 2))

        binding.fabClear
            .setOnClickListener(TabClickListener(this, 3))


        // setup recycler view
        adapter = DebugAdapter().also { it.items = emptyList() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Fills the list for the starting tab once the adapter is attached.
        refreshList()
    }
}
