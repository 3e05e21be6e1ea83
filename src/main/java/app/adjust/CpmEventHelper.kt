/*
 * Reports ad impressions to analytics and Adjust. On first use the object reads threshold-to-event
 * mappings from ConfigStore into two ordered maps. Each trackImpression call first logs an
 * ad_impression event. It then adds the impression CPM to a persisted running total and sends any
 * cumulative threshold events not yet sent. Next it sends an Adjust event for every CpmEventMap
 * entry at or below the impression CPM, and finally reports ad revenue to Adjust. An empty
 * CpmEventMap ends the call before the last two steps.
 */
package app.adjust

import analytics.Analytics
import androidx.lifecycle.LifecycleObserver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.github.cyvirel.utils.adjust.CPMData
import com.google.firebase.analytics.FirebaseAnalytics
import config.ConfigStore
import cpm.CpmEventMap
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.preference.defaults.FloatDefault
import app.preference.defaults.ListDefault
import app.preference.defaults.PreferenceType
import preference.Preferences

/**
 * The init block runs once, on first access, so config values that change afterwards are not read
 * into the maps.
 */
object CpmEventHelper : LifecycleObserver {
    /**
     * Maps a cumulative CPM threshold, already multiplied by ten, to an Adjust event id, in the
     * order keysWithPrefix returned the keys.
     */
    @JvmField
    val cumulativeCpmEvents: LinkedHashMap<Float, String> = LinkedHashMap()

    /**
     * Maps the integer suffix of each consecutive_adjust_event_ key to its configured event id.
     */
    @JvmField
    val consecutiveAdjustEvents: LinkedHashMap<Int, String> = LinkedHashMap()

    init {
        val prefixCumulativeCpmEvents = "cumulative_"

        val prefixConsecutiveCpmEvents = "consecutive_adjust_event_"

        // Prepare cumulative CPM events
        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore(6)
        }
        ConfigStore.instance!!.keysWithPrefix(prefixCumulativeCpmEvents).forEach {
            val cumulativeLevelStr = it.removePrefix(prefixCumulativeCpmEvents)
            val cumulativeLevelInt = cumulativeLevelStr.toFloatOrNull()
            // A key such as cumulative_5 parses to 5.0 and is stored as threshold 50.0, while a
            // non-numeric suffix gives null.
            val cumulativeLevel10x = cumulativeLevelInt?.times(10)

            if (ConfigStore.instance == null) {
                ConfigStore.instance = ConfigStore(6)
            }
            val event = ConfigStore.instance!!.getString(it)

            // Entries with no numeric level or a blank event id are dropped.
            if (cumulativeLevel10x != null && event.isNotBlank()) {
                cumulativeCpmEvents[cumulativeLevel10x] = event
            }
        }

        // Prepare consecutive CPM events
        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore(6)
        }
        ConfigStore.instance!!.keysWithPrefix(prefixConsecutiveCpmEvents).forEach {
            val value = it.removePrefix(prefixConsecutiveCpmEvents)
            // A suffix that is not a whole number, such as 2.5, parses to null and is skipped.
            val consecutiveCpmLevel10x = value.toIntOrNull()

            if (ConfigStore.instance == null) {
                ConfigStore.instance = ConfigStore(6)
            }
            val eventId = ConfigStore.instance!!.getString(it)

            if (consecutiveCpmLevel10x != null && eventId.isNotBlank()) {
                consecutiveAdjustEvents[consecutiveCpmLevel10x] = eventId
            }
        }
    }

    fun trackImpression(impressionData: CPMData) {
        // ---------------
        // Tracker Helpers
        // ---------------

        val tag = "ADH_CpmEventHelper"

        // The lookup always finds an entry here, because the only caller passes a key taken from
        // cumulativeCpmEvents.
        fun sendEvent(cumulativeCpm: Float, level: Float) {
            cumulativeCpmEvents[level]?.let { eventId ->
                Logger2.info(
                    tag,
                    "sendEvent: cumulativeCpm: $cumulativeCpm - eventId: $eventId - level: $level"
                )
                AdjustEvent(eventId).apply {

                    // Calculate revenue.
                    val revenueUSD = (cumulativeCpm / 1000.0)
                    val currencyUSD = "USD"
                    setRevenue(revenueUSD, currencyUSD)

                    // Track event
                    Adjust.trackEvent(this)
                }
            }
        }

        // Adds one impression's CPM to the total stored under cumulative_cpm and saves it. It then
        // fires every threshold now reached whose event id is not in the stored sent list.
        fun sumCumulativeCpm(cpm: Float) {
            Logger2.info(tag, "sum: cpm: $cpm")

            val cumulativeCpm =
                ((Preferences.get("cumulative_cpm", FloatDefault(), PreferenceType) as Number).toFloat() + cpm)
                    .also { Preferences.put(it, "cumulative_cpm") }

            @Suppress("UNCHECKED_CAST")
            val cumulativeCpmSentEvents = (Preferences
                .get(
                    "cumulative_sent_event_ids",
                    ListDefault(emptyList<String>()),
                    PreferenceType
                ) as List<String>).toMutableSet()

            cumulativeCpmEvents.entries.filter {
                val cpmLevel10x = it.key
                // Totals compare against the tenfold keys, so with key 50.0 a total of 49 is
                // skipped and 50 fires.
                val isCpmLevelReached = cumulativeCpm >= cpmLevel10x
                val isCpmLevelSent = it.value in cumulativeCpmSentEvents
                isCpmLevelReached && !isCpmLevelSent
            }.forEach {
                sendEvent(cumulativeCpm, it.key)
                cumulativeCpmSentEvents.add(it.value)
                // The sent list is saved after each event, so events already sent stay recorded if
                // a later one throws.
                Preferences.put(cumulativeCpmSentEvents.toList(), "cumulative_sent_event_ids")
            }
        }

        // ---------------
        // Track Analytics
        // ---------------

        val cpmHashMap = CpmEventMap.events

        Logger2.debug(
            tag,
            "impression: cpmHashMap: ${cpmHashMap.entries.joinToString(", ") { "${it.key}=${it.value}" }}}"
        )

        val cpmValue = impressionData.revenue
        // The ad_impression event carries the impression revenue as its USD value and is sent only
        // when revenue is positive.
        if (cpmValue != null && cpmValue > 0.0) {
            val context = ActivityTracker.currentContext()
            val bundle = com.android.billingclient.api.a_2.f("currency", "USD")
            bundle.putDouble("value", cpmValue)
            Analytics.logEvent(context, "ad_impression", bundle)
            FirebaseAnalytics.getInstance(context).logEvent("ad_impression", bundle)
        }

        // Track Cumulative CPM
        impressionData.cpm?.let { sumCumulativeCpm(cpm = it.toFloat()) }

        // --------------
        // Track Adjust
        // --------------

        if (cpmHashMap.isEmpty()) {
            Logger2.debug(
                tag,
                "impression: cpmHashMap is empty"
            )
            // Returning here also skips the ad revenue report at the end of the method.
            return
        } else {
            if (cpmHashMap.isEmpty()) {
                Logger2.warn(
                    "ADH_Adjust",
                    "!!WARNING!! CPM events are empty, Please add CPM events"
                )
            } else {
                val revenue = impressionData.revenue
                // Zero or missing revenue sends no per-threshold Adjust events.
                if (revenue == null || revenue == 0.0) {
                    Logger2.debug("ADH_Adjust", "Revenue is null or 0.0")
                } else {
                    // Compare the revenue with the events and send them.
                    val impressionCpm = impressionData.cpm
                    if (impressionCpm != null && impressionCpm != 0.0) {
                        // Every entry whose key is at or below this impression's CPM fires. With
                        // an impression CPM of 3, entries keyed 1 and 2 fire but 4 does not.
                        cpmHashMap.forEach { (cents, eventId) ->
                            if (cents <= impressionCpm) {
                                // The intermediate event holds the id, revenue, currency and an
                                // optional order id. Its run block returns the SDK AdjustEvent
                                // built from them.
                                val adjustEvent = com.github.cyvirel.adjust.AdjustEvent(
                                    eventId = eventId,
                                    revenue = revenue
                                ).run {
                                    Logger2.debug(
                                        "ADH_Adjust",
                                        "------------------------"
                                    )
                                    Logger2.debug(
                                        "ADH_Adjust",
                                        "Sending event to Adjust..."
                                    )
                                    val eventId = this.eventId
                                    val revenue = this.revenue
                                    val currency = this.currency
                                    val orderId = this.orderId
                                    // Each event reports the full impression revenue with the
                                    // intermediate event's currency, and the order id is set only
                                    // when present.
                                    AdjustEvent(eventId).apply {
                                        Logger2.debug("ADH_Adjust", "Tracking eventId: $eventId")
                                        setRevenue(revenue, currency)
                                        Logger2.debug(
                                            "ADH_Adjust",
                                            "Tracking revenue: $revenue"
                                        )
                                        Logger2.debug(
                                            "ADH_Adjust",
                                            "Tracking currency: $currency"
                                        )
                                        orderId?.let {
                                            setOrderId(it)
                                            Logger2.debug(
                                                "ADH_Adjust",
                                                "Tracking orderId: $it"
                                            )
                                        }
                                    }
                                }
                                Logger2.debug("ADH_Adjust", "Sent event to Adjust. : $adjustEvent")
                                com.adjust.sdk.Adjust.trackEvent(adjustEvent)
                            }
                        }
                    } else {
                        Logger2.debug(
                            "ADH_Adjust",
                            "Revenue is null or 0.0"
                        )
                    }
                }
            }
        }

        // Ad revenue data.

        val adRevenue = impressionData.toAdRevenueData()
        // Ad revenue goes to Adjust only when positive, tagged with source type, network, unit and
        // placement, always in USD.
        if (adRevenue.revenue != null && adRevenue.revenue!! > 0.0) {
            val adjustAdRevenue = AdjustAdRevenue(adRevenue.sourceType.value).apply {
                setRevenue(adRevenue.revenue, "USD")
                setAdRevenueNetwork(adRevenue.networkName)
                setAdRevenueUnit(adRevenue.unitId)
                setAdRevenuePlacement(adRevenue.placement)
            }
            Adjust.trackAdRevenue(adjustAdRevenue)
            Logger2.info(
                "ADH_Adjust",
                "track ad revenue sent. AdRevenue: $adRevenue"
            )
        }
    }
}
