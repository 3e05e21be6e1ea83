/*
 * Tracks the lifecycle of the single activity that inters matches, using inters.ready as a
 * went-to-background flag and pausing and resuming the timeout held in inters.listener. A pause
 * without a configuration change sets the flag, and the tracked activity's next resume consumes
 * it: it replays a show event blocked by CooldownBlock and restarts the timeout with the time it
 * had left. A pause during a configuration change records isConfigurationChanging instead, so the
 * recreated instance's resume continues the timeout. Creation of the tracked activity and resumes
 * of other activities clear the flag. A real destroy of the tracked activity unregisters these
 * callbacks and the process observer and cancels the timeout. endTime and remaining are measured
 * with SystemClock.uptimeMillis in both pause and resume.
 */
package ads.interstitial

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.lifecycle.ProcessLifecycleOwner

import app.hooks.Logger2
import com.github.cyvirel.core.interstitial.CommonBaseInters
import interstitial.CooldownBlock
import interstitial.FailedState
import kotlin.math.max

class InterstitialActivityCallbacks(
        val inters: CommonBaseInters<*, *>
) : Application.ActivityLifecycleCallbacks {

    /**
     * Set from the tracked activity's isChangingConfigurations when it pauses and cleared after
     * its next resume, so it lives only from one pause to the following resume.
     */
    var isConfigurationChanging: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityCreated savedInstanceState=$savedInstanceState isChangingConfigurations=${activity.isChangingConfigurations}"
        )
        // A new instance of the tracked activity starts with the flag cleared, so its first resume
        // never consumes a flag left by an earlier instance.
        if (inters.isActivityEquals(activity)) {
            inters.ready = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityStarted isChangingConfigurations=${activity.isChangingConfigurations}"
        )
        // Starting leaves ready as the pause set it, so the resume that follows a return from the
        // background still replays the blocked show and continues the paused timeout.
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityResumed isChangingConfigurations=${activity.isChangingConfigurations} isConfigurationChanging=$isConfigurationChanging activityBackgroundBefore=${inters.ready}"
        )
        if (inters.isActivityEquals(activity)) {
            // True only after a pause without a configuration change, with no create or other
            // activity's resume since.
            if (inters.ready) {
                // The flag is consumed here, so the replay and the timeout restart below happen at
                // most once per return.
                inters.ready = false
                val currentEvent = inters.currentEvent
                // The current show event is replayed only when it was blocked with CooldownBlock
                // while the activity was in the background.
                if (currentEvent is ShowEvents
                        && inters.getState() is FailedState
                        && (inters.getState() as FailedState)
                                .reason == CooldownBlock
                ) {
                    inters.dispatchEvent(currentEvent, inters.stateCallback)
                }


                val handlerTimeout = inters.listener
                if (handlerTimeout == null) {
                    // no timeout configured — nothing to do
                } else {
                    if (!handlerTimeout.isPaused) {
                        Logger2.log(
                                "ADH_Inters",
                                "resume() called but handler is not paused; nothing to do."
                        )
                    } else {
                        // remaining was saved by the pause; for example, an endTime of 10_000
                        // paused at uptime 12_000 saved 0, which takes the branch below.
                        val rem = handlerTimeout.remaining
                        if (rem <= 0L) {
                            // No time left: fire immediately and end
                            Logger2.log("ADH_Inters", "resume() remaining <= 0; firing timeout immediately.")
                            // The timeout callback runs synchronously during this resume, and the
                            // handler and the owner's listener reference are then cleared.
                            handlerTimeout.onTimeout?.invoke()
                            handlerTimeout.handler = null
                            handlerTimeout.owner.listener = null
                            handlerTimeout.isPaused = false
                        } else {
                            // Create and start a new Handler to continue from the remaining time
                            val looper = Handler(Looper.getMainLooper())
                            // A fresh main-looper Handler continues the countdown; for example,
                            // 3_000 ms saved at pause and resumed at uptime 20_000 fires at about
                            // 23_000.
                            looper.postDelayed(TimeoutRunnable(handlerTimeout, 0), rem)
                            handlerTimeout.handler = looper

                            // Compute the new absolute end time for future pause() calls
                            val now = SystemClock.uptimeMillis()
                            // endTime has to be on the uptimeMillis clock because onActivityPaused
                            // subtracts uptimeMillis from it to get the time left.
                            handlerTimeout.endTime = now + rem

                            Logger2.log("ADH_Inters", "Timeout resumed with remaining: $rem ms")
                            handlerTimeout.isPaused = false
                        }
                    }
                }


            } else {
                inters.ready = false
                // After a configuration change the recreated activity continues a timeout paused
                // on the old instance with the time it had left.
                val handlerTimeout = inters.listener
                // Only a timeout paused during a configuration change is restarted on this path; a
                // timeout paused any other way is left paused here.
                if (isConfigurationChanging && handlerTimeout != null && handlerTimeout.isPaused) {
                    val rem = handlerTimeout.remaining
                    val looper = Handler(Looper.getMainLooper())
                    looper.postDelayed(TimeoutRunnable(handlerTimeout, 0), rem)
                    handlerTimeout.handler = looper
                    handlerTimeout.endTime = SystemClock.uptimeMillis() + rem
                    handlerTimeout.isPaused = false
                }
            }
            isConfigurationChanging = false
        } else {
            // Because another activity resumed, a later return to the tracked activity does not
            // replay the blocked show and restarts a paused timeout only if a configuration change
            // was recorded.
            inters.ready = false
        }
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityResumed afterHandling activityBackground=${inters.ready} isConfigurationChanging=$isConfigurationChanging"
        )
    }

    override fun onActivityPaused(activity: Activity) {
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityPaused isChangingConfigurations=${activity.isChangingConfigurations} isConfigurationChangingBefore=$isConfigurationChanging activityBackgroundBefore=${inters.ready}"
        )
        if (inters.isActivityEquals(activity)) {
            // During a configuration change ready is left unset, and the recreated instance's
            // create clears it anyway, so its resume takes the else branch that reads this field.
            isConfigurationChanging = activity.isChangingConfigurations
            if (!isConfigurationChanging) {
                inters.ready = true
            }

            Logger2.log(
                    "ADH_IntersActivityLifecycle",
                    "${activity.javaClass.simpleName}#onActivityPaused updated isConfigurationChanging=$isConfigurationChanging activityBackground=${inters.ready}"
            )

            val handlerTimeout = inters.listener
            if (handlerTimeout == null) {
                // no timeout configured — nothing to do
            } else {
                if (handlerTimeout.isPaused) {
                    Logger2.log(
                            "ADH_Inters",
                            "pause() called but already paused; nothing to do."
                    )
                } else {
                    val now = SystemClock.uptimeMillis()
                    // Not paused and no handler means no countdown is running, so there is no time
                    // to save.
                    if (handlerTimeout.handler == null) {
                        Logger2.log(
                                "ADH_Inters",
                                "pause() called but no active handler; nothing to pause."
                        )
                    } else {
                        // Pending callbacks are removed before remaining is computed so the
                        // timeout cannot fire while paused; for example, endTime 10_000 at uptime
                        // 7_000 saves 3_000, and a pause after endTime saves 0 instead of a
                        // negative value.
                        handlerTimeout.handler?.removeCallbacksAndMessages(null)
                        handlerTimeout.handler = null

                        val remaining = max(0L, (handlerTimeout.endTime - now))
                        handlerTimeout.remaining = remaining
                        handlerTimeout.isPaused = true
                        Logger2.log("ADH_Inters", "Timeout paused. Remaining: $remaining ms")
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityStopped isChangingConfigurations=${activity.isChangingConfigurations}"
        )
    }

    override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: android.os.Bundle
    ) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only a destroy that is not part of a configuration change tears down the wiring, because
        // the recreated instance still relies on these callbacks and the paused timeout.
        val isChanging = activity.isChangingConfigurations
        Logger2.log(
                "ADH_IntersActivityLifecycle",
                "${activity.javaClass.simpleName}#onActivityDestroyed isChangingConfigurations=$isChanging"
        )
        if (inters.isActivityEquals(activity)) {
            if (!isChanging) {
                // Unregisters from the tracked activity's application, removes inters as a process
                // lifecycle observer, and resets the two flags that record those registrations.
                inters.activity.application.unregisterActivityLifecycleCallbacks(this)
                inters.lifecycleRegistered = false
                ProcessLifecycleOwner.get().lifecycle.removeObserver(inters)
                inters.observingLifecycle = false

                inters.activity

                inters.onPrepare()
                inters.listener?.cancel()

                Logger2.log(
                        "ADH_IntersActivityLifecycle",
                        "${activity.javaClass.simpleName}#onActivityDestroyed callbacks unregistered, handlerTimeout cancelled"
                )
            } else {
                Logger2.log(
                        "ADH_IntersActivityLifecycle",
                        "${activity.javaClass.simpleName}#onActivityDestroyed configuration change detected, skipping unregister & cancel"
                )
            }
        }
    }
}
