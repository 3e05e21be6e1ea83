package com.facebook.internal

import analytics.Analytics
import android.content.Context
import android.os.SystemClock
import android.view.View
import app.lifecycle.ActivityTracker
import kotlin.enums.EnumEntries
import stages.AppStage
import stages.StageRecord

/**
 * Base of the success payloads of an AI request (AiEventImageSuccess, CreditsGranted), carried by
 * ads.result.SuccessResult. Static helpers that other files call on this name go in the companion.
 */
abstract class x_2 {
    companion object {
        /** The nullable form of [serializer]. */
        @JvmStatic
        fun F(serializer: Any): Any = serializers.NullableSerializer(serializer)

        private const val CLICK_INTERVAL_MS = 600L

        private fun stagePrefs() =
            ActivityTracker.appContext.getSharedPreferences("app_stages", Context.MODE_PRIVATE)

        /** Counts one more visit of the stage (splash, onboarding start/finish, home, paywall). */
        @JvmStatic
        fun L(stage: AppStage) {
            val prefs = stagePrefs()
            prefs.edit().putInt(stage.name, prefs.getInt(stage.name, 0) + 1).apply()
        }

        /** The stage's record: how many times it has been reached, and whether it has been at all. */
        @JvmStatic
        fun J(stage: AppStage): StageRecord {
            val count = stagePrefs().getInt(stage.name, 0)
            return StageRecord(count, count > 0)
        }

        /** The splash session count: how many times the app has been started through the splash. */
        @JvmStatic
        fun I(): Int = J(AppStage.SPLASH).sessionNumber

        /** The app's name as the launcher shows it. */
        @JvmStatic
        fun y(context: android.content.Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

        /** Single-click listener: a click closer than CLICK_INTERVAL_MS to the view's last one is dropped. */
        @JvmStatic
        fun a0(view: View, listener: View.OnClickListener) = b0(view, listener, null)

        /** As a0, and logs eventName (when given) on each accepted click. */
        @JvmStatic
        fun b0(view: View, listener: View.OnClickListener, eventName: String?) {
            var lastClickTime = Long.MIN_VALUE / 2
            view.setOnClickListener { v ->
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= CLICK_INTERVAL_MS) {
                    lastClickTime = now
                    if (eventName != null) Analytics.logEvent(v.context, eventName)
                    listener.onClick(v)
                }
            }
        }

        /** As b0 with the event name first: logs eventName (when given) on each accepted click. */
        @JvmStatic
        fun Y(view: View, eventName: String?, listener: View.OnClickListener) = b0(view, listener, eventName)

        /** The EnumEntries list of an enum's values (what the compiler makes for `entries`). */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun <E : Enum<E>> t(values: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(values)

        /** Whether the app limits data use (Facebook's limited data processing); this app never sets it. */
        @JvmStatic
        fun O(): Boolean = false
    }
}
