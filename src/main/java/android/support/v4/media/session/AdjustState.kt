package android.support.v4.media.session

import com.adjust.sdk.AdjustConfig

/**
 * Whether Adjust has been started: its configuration, null until then. The same value as b_2.f.
 */
object AdjustState {
    val config: AdjustConfig? get() = b_2.f
    val instance: AdjustConfig? get() = b_2.f
}
