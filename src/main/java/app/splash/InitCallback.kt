/*
 * Completion callback for the SDK init coroutines: type 0 serves Adjust, and every other type
 * serves AppLovin. Each branch records Done timing, resumes the suspended coroutine only while the
 * shared done flag is still false, and then runs the follow-up callback, so that step always runs
 * after the resume. The Adjust branch also sends a one-time first-open event, guarded by a stored
 * boolean preference.
 */
package app.splash

import android.content.Context
import app.hooks.Logger2
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Callback that handles async completion and resumes coroutine
 */
internal class InitCallback(
    val type: Int,
    private val activity: SplashActivity,
    val done: BooleanRef,
    private val continuation: Continuation<Unit>,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Build task completed timing
                activity.recordTaskTiming(TaskStatus.Done, TaskName.InitAdjust)

                val callbackContext: Context = AppHolder.context
                // The flag is read with a false default, so on a first run with no stored value
                // the event branch is taken; the result is cast to Boolean.
                val isAdjustFirstEventSent = AppHolder.get(
                    preferenceKey = "adjust_first_event",
                    preferenceType = BooleanDefault(false),
                    PreferenceType.BOOLEAN
                ) as Boolean
                if (!isAdjustFirstEventSent) {
                    // This is the global first open event for Adjust
                    SplashActivity.logSplash("Sending first_open event to Adjust")
                    // The event token comes from activity.configKey; a null or blank token means
                    // nothing is tracked.
                    val event = activity.configKey
                    // When this field is null, only an error is logged and no event is tracked.
                    if (android.support.v4.media.session.b_2.f == null) {
                        Logger2.error("ADH_Adjust", "Adjust SDK is not initialized. Please call init() first.")
                    } else if (!event.isNullOrBlank()) {
                        Logger2.info("ADH_Adjust", "------------------------")
                        Logger2.info("ADH_Adjust", "Sending event to Adjust...")
                        val adjustEvent = AdjustEvent(event)
                        Logger2.info("ADH_Adjust", "Tracking eventId: $event")
                        Adjust.trackEvent(adjustEvent)
                        Logger2.info("ADH_Adjust", "Sent event to Adjust.")
                    }
                    // The flag is stored as true on every path through this block, including when
                    // nothing was tracked, so every later run takes the skip branch.
                    AppHolder.put(true, "adjust_first_event")
                    SplashActivity.logSplash("First_open event sent successfully")
                } else {
                    // First_open event already sent
                    SplashActivity.logSplash("First_open event already sent, skipping")
                }

                // Resume once (only when initAdjust finished)
                if (!done.element) {
                    // The flag is shared with the catch in AdjustInitCoroutine, so whichever path
                    // runs first resumes and the other one skips.
                    done.element = true
                    continuation.resume(Unit)
                }

                // For Adjust this is a type-1 SplashAdLoader, which moves progress into the 60 to
                // 70 range.
                callback()
            }

            else -> {
                // Build task completed timing
                activity.recordTaskTiming(TaskStatus.Done, TaskName.InitApplovin)

                // Resume once (only when init finished)
                if (!done.element) {
                    done.element = true
                    continuation.resume(Unit)
                }

                // For AppLovin this is the SplashTaskCallback built in ApplovinInitCoroutine
                // around a type-0 SplashAdLoader.
                callback()
            }
        }
    }
}
