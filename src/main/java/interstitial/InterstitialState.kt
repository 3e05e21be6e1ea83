package interstitial

import android.os.SystemClock

/**
 * States of a [com.github.cyvirel.core.interstitial.CommonBaseInters]; [label] is what the log prints.
 */
sealed class InterstitialState(val label: String)

object IdleState : InterstitialState("Idle")

class LoadingState : InterstitialState("Loading") {
    val startedAt: Long = SystemClock.elapsedRealtime()
}

/** [loadTime] is how long the load took, in milliseconds; [loadedAt] is when it ended (elapsed realtime). */
data class LoadedState(val loadTime: Long) : InterstitialState("Loaded") {
    val loadedAt: Long = SystemClock.elapsedRealtime()
}

data class DismissedState(val result: Boolean?) : InterstitialState("Dismissed")

data class FailedState(val reason: FailReason) : InterstitialState("Failed: ${reason.label}")

/** Why a load or show was blocked or failed. */
sealed class FailReason(val label: String)

object PremiumBypass : FailReason("PremiumBypass")
object CooldownBlock : FailReason("CooldownBlock")
object NotReady : FailReason("NotReady")
object SplashPending : FailReason("SplashPending")
object NoConfigBlock : FailReason("NoConfigBlock")
object ConsentNeeded : FailReason("ConsentNeeded")
object ConfigDisabled : FailReason("ConfigDisabled")
object ConsentBlock : FailReason("ConsentBlock")
data class ErrorInfo(val message: String) : FailReason("Error($message)")
