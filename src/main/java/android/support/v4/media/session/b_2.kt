package android.support.v4.media.session

import android.app.Activity
import androidx.fragment.app.Fragment
import com.adjust.sdk.AdjustConfig
import com.github.cyvirel.core.interstitial.CommonBaseInters
import java.lang.ref.WeakReference

/**
 * Shared static helpers and holders of the app under this name (Java reads them as statics, Kotlin
 * as object members). Add members here as their callers need them.
 */
object b_2 {

    /** True when the fragment can't take UI work: not added, detached, or without activity or view. */
    @JvmStatic
    fun h(fragment: Fragment): Boolean =
        !fragment.isAdded || fragment.isDetached || fragment.activity == null || fragment.view == null

    /** Set once the start (app-open) ad was dismissed; later process starts show no start ad. */
    @JvmField
    var h: Boolean = false

    /** The shared interstitial of the AI screens, when one has been created. */
    @JvmField
    var a: CommonBaseInters<*, *>? = null

    /** The same holder: the last rewarded ad loaded, as the rewarded dialog reads it. */
    @JvmStatic
    val onLastRewardedAd: CommonBaseInters<*, *>? get() = a

    /** Loads the shared interstitial again; the AI screens call it when none is ready. */
    @JvmField
    var b: (() -> Any?)? = null

    /** The main activity, set when its ads are set up. */
    @JvmField
    var c: WeakReference<Activity>? = null

    /** The configuration Adjust was started with; null until the splash starts Adjust. */
    @JvmField
    var f: AdjustConfig? = null

    /** True while the user is sent out of the app (store, picker); the same flag as AppOpenState.showAppOpen. */
    @JvmStatic
    var g: Boolean
        get() = AppOpenState.showAppOpen
        set(value) {
            AppOpenState.showAppOpen = value
        }

    /** Throws IllegalArgumentException when the value is negative (name is the argument's). */
    @JvmStatic
    fun b(value: Long, name: String): Long {
        require(value >= 0) { "$name ($value) must be >= 0" }
        return value
    }

    /** The segmenter options as ML Kit logs them (its detector mode). */
    @JvmStatic
    fun k(settings: segmentation.SegmentationSettings): Any = settings.detectorMode

    /** Copies [values] into the owner's sparse array, replacing what it held. */
    @JvmStatic
    fun d(owner: app.sparse.SparseArrayOwner, values: android.util.LongSparseArray<*>) {
        owner.array.clear()
        for (index in 0 until values.size()) owner.array.put(values.keyAt(index), values.valueAt(index))
    }
}
