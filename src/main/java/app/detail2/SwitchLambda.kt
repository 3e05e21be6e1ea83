/*
 * Packs several unrelated callbacks into one BindingFactory, where three captured values and
 * switchId decide what invoke does with its single argument. The cases start background image
 * processing, register a map entry, attach a fragment lifecycle observer, run SelnodexHelper.init
 * on a true signal, show a paywall padded for system bars, or wire a click listener onto a view.
 * Each case casts its values to fixed types, so a mismatched construction fails with
 * ClassCastException when invoke runs.
 */
package app.detail2

import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.K_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.selnodex.SelnodexHelper
import app.selnodex.SelnodexManager
import app.selnodex.PaywallViewDialog
import app.hooks.ConnectivityState
import app.imagegen.detail.ProcessingListener
import com.selnodex.ui.SelnodexPaywallInsets
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import com.obverex.photoeditor.apps.CartoonifyApp
import app.model.InitConfig
import app.model.ShapeModel
import app.fragments.FragmentConfigHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.views.ViewClickListener
import app.functions.BindingFactory
import app.state.MapWrapper
import app.state.MapWrapperEntry
import app.state.ValueHolder
import app.insets.SystemBarInsets
import app.processing.ProcessingParams

class SwitchLambda(
    val arg1: Any?,
    val arg2: Any?,
    val switchId: Int,
    val arg3: Any?
) : BindingFactory {

    /**
     * Returns Unit in every case except 1, which returns the new MapWrapperEntry, and 4, which
     * returns what showPaywall returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (switchId) {
            0 -> {
                val imageProcessor = arg1 as ImageProcessor
                val sourceBitmap = arg2 as Bitmap
                val processingListener = arg3 as ProcessingListener
                val params = p1 as ProcessingParams
                imageProcessor.first = params.first
                imageProcessor.second = params.second
                imageProcessor.third = params.third

                // A fresh scope on Dispatchers.Default is made per call, so invoke returns without
                // waiting for processing or saving to finish.
                CoroutineScope(Dispatchers.Default).launch {
                    imageProcessor.processingTime(sourceBitmap, processingListener)
                }
                Unit
            }

            1 -> {
                val mapWrapper = arg1 as MapWrapper
                val key = arg2
                val value = arg3 as ValueHolder
                (p1 as K_2).let {
                    // When holders.b(key) is true, an IllegalArgumentException is thrown before
                    // anything changes; otherwise the key is removed from stored, given to
                    // holders.m with the value, and returned inside a new entry.
                    if (mapWrapper.holders.b(key)) {
                        throw IllegalArgumentException("Key $key was used multiple times ")
                    }
                    mapWrapper.stored.remove(key)
                    mapWrapper.holders.m(key, value)
                    MapWrapperEntry(
                        mapWrapper,
                        key,
                        value

                    )
                }
            }

            2 -> {
                val fragmentConfigHolder = arg1 as FragmentConfigHolder
                val fragment = arg2 as Fragment
                val initConfig = arg3 as ShapeModel
                // Only whether p1 is null matters here; it is not used otherwise.
                val shouldPostpone = p1 as LifecycleOwner?

                val exists = fragmentConfigHolder.pendingEntries.any { it.first == fragment.tag }

                if (shouldPostpone != null && !exists) {
                    // viewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so this case must run while the view exists.
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val observer = fragmentConfigHolder.observerFactory(initConfig)
                        lifecycle.addObserver(observer)
                    }
                }
                Unit
            }

            3 -> {

                // The ref's element must be a BindingFactory when p1 is true, or the cast below
                // fails.
                val listener = arg1 as Ref.ObjectRef<Any>
                val context = arg2 as CartoonifyApp
                val initConfig = arg3 as InitConfig

                // On false nothing happens; on true, the listener removal and the clearing of
                // pendingInitCallback both happen before init is called.
                if (p1 as Boolean) {
                    ConnectivityState.listeners
                        .remove(listener.element as BindingFactory)

                    SelnodexHelper.pendingInitCallback = null

                    SelnodexHelper.init(context, initConfig)
                }
                Unit
            }

            4 -> {
                val dialog1 = arg1 as PaywallViewDialog
                val config = arg2 as SelnodexUI.LocalizedViewConfiguration
                val paywallView = arg3 as SelnodexPaywallView
                val windowInsets = p1 as SystemBarInsets

                val topDp = windowInsets.top
                val bottomDp = windowInsets.bottom

                // navBarHeight is in pixels: the platform's navigation_bar_height dimension when
                // getIdentifier finds it (non-zero id), otherwise 24 times the display density,
                // e.g. 72 at density 3.0; with no context it is 0.
                val navBarHeight = if (dialog1.context != null) {
                    val resId =
                        dialog1.context?.resources?.getIdentifier(
                            "navigation_bar_height",
                            "dimen",
                            "android"
                        )
                    resId!!
                    if (resId > 0) {
                        dialog1.context?.resources?.getDimensionPixelSize(resId) ?: 0
                    } else {
                        // fallback height of 24dp
                        (24f * dialog1.context?.resources?.displayMetrics?.density!!).toInt()
                    }
                } else {
                    0
                }

                paywallView.showPaywall(
                    viewConfiguration = config,
                    products = SelnodexManager
                        .getPlacementProducts(dialog1.requireArguments().getString("arg_placement_id").orEmpty()),
                    eventListener = dialog1.eventListener,
                    insets = SelnodexPaywallInsets.vertical(
                        top = topDp,
                        bottom = bottomDp + navBarHeight
                    )
                )
            }

            else -> {
                // Any switchId other than 0 to 4 lands here; p1 must be a View and is passed into
                // ViewClickListener with clickListener and 1.
                val view = arg1 as android.view.View
                val backgroundDrawableRes = arg2 as String
                val clickListener = arg3 as android.view.View.OnClickListener
                com.facebook.internal.x_2.Y(view, backgroundDrawableRes, ViewClickListener(clickListener, p1 as android.view.View, 1))
                Unit
            }
        }
    }
}
