package com.facebook.appevents

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Process-wide flags of the main screen. */
object i {
    /** Set once the home screen has been reached in this process. */
    @JvmField
    var b: Boolean = false

    /** Set once the notification permission has been asked for in this process. */
    @JvmField
    var c: Boolean = false

    /** Set once the notification permission has been refused. */
    @JvmField
    var d: Boolean = false

    /** Adds an enabled back-press callback that lives as long as owner; onBack gets the callback. */
    @JvmStatic
    fun b(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: (OnBackPressedCallback) -> Any?): OnBackPressedCallback =
        dispatcher.addCallback(owner, true) { onBack(this) }

    /** The exit waiting screen's settings, kept in ExitWaitingHolder. */
    @JvmStatic
    var f: com.github.cyvirel.base.exit_waiting.ExitDialogIntersConfig?
        get() = ExitWaitingHolder.intersConfig
        set(value) {
            ExitWaitingHolder.intersConfig = value
        }

    /** Lays out a native ad's wrapper: vertical, full width. */
    @JvmStatic
    fun t(layout: android.widget.LinearLayout) {
        layout.orientation = android.widget.LinearLayout.VERTICAL
        layout.layoutParams = android.widget.LinearLayout.LayoutParams(-1, -2)
    }

    /** A thin shadow line placed above and below a native ad. */
    @JvmStatic
    fun g(activity: android.app.Activity): android.view.View =
        android.view.View(activity).apply {
            layoutParams = android.widget.LinearLayout.LayoutParams(-1, (activity.resources.displayMetrics.density).toInt().coerceAtLeast(1))
            setBackgroundColor(android.graphics.Color.argb(40, 0, 0, 0))
        }

    /** The current Facebook access token: nobody logs in with Facebook in this app, so none. */
    @JvmStatic
    fun j(): Any? = null
}
