/*
 * Base paywall dialog fragment that turns PaywallEvent values into analytics, toasts and
 * dismissal. handleEvent first forwards every event to listener. It then logs each non-Close event
 * name at most once until dismiss clears the set, suffixed with the entry point. Finally it
 * dismisses on purchase success, restore success or Close. dismiss logs the close with the entry
 * point, and onViewCreated tags the user profile with the entry point and logs that the screen was
 * seen.
 */
package app.selnodex

import ads.interstitial.EntryPoint
import analytics.Analytics
import app.dialogs.DispatchLambda
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.ComponentDialog
import callback.BindingFactory
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfileParameters
import com.github.cyvirel.utils.R
import com.facebook.appevents.i
import com.facebook.internal.x_2
import paywall.LambdaCallback
import paywall.PaywallEvent
import screens.ScreenType
import utils.ToastUtils

open class PaywallDialog : BaseDialogFragment() {

    /**
     * Gets every event, Close included, before any tracking or dismissal runs.
     */
    var listener: BindingFactory? = null

    var lastEventTime = 0L

    /** The time of the last back press, which the back handler compares with. */
    var lastBackPressAt: Long
        get() = lastEventTime
        set(value) {
            lastEventTime = value
        }

    /**
     * Its value is appended to analytics event names and sent as the entry_point parameter; an
     * empty value leaves event names without a suffix.
     */
    var entryPoint: EntryPoint = LambdaCallback
    /**
     * Event names already logged, so an event that repeats, such as several purchase starts, is
     * counted only once.
     */
    private val trackedEvents = mutableSetOf<String>()

    fun handleEvent(event: PaywallEvent) {
        listener?.invoke(event)

        if (event !is PaywallEvent.Close) {
            val point = entryPoint
            val tag = event.eventName

            // isAdded is required because requireActivity throws when the fragment is detached.
            // Example: event e with entry point p is logged as e_p.
            if (!trackedEvents.contains(tag) && isAdded) {
                if(point.value.isNotEmpty()){
                    Analytics.trackEvent(requireActivity(), "${tag}_${point.value}")
                }else{
                    Analytics.trackEvent(requireActivity(), tag)
                }
                trackedEvents.add(tag)
            }

        }

        // Close, PurchaseSuccess and RestoreSuccess dismiss only while attached to an activity;
        // Error and RestoreFailure show a toast, and other events stop after tracking.
        when (event) {
            is PaywallEvent.RestoreSuccess,
            is PaywallEvent.PurchaseSuccess,
            PaywallEvent.Close -> if (isAdded && activity != null) {
                dismiss()
            }

            is PaywallEvent.Error -> {
                context?.let {
                    // Falls back to the generic error string when the error has no localized
                    // message.
                    val message = event.error.localizedMessage ?: getString(R.string.adh_error_occurred)
                    ToastUtils.show(it, message)
                }
                Log.e("ADH_SelnodexDialog", "onEvent: ", Throwable(event.error.localizedMessage))
            }

            is PaywallEvent.RestoreFailure -> {
                context?.let {
                    ToastUtils.show(it, getString(R.string.adh_failed_to_restore))
                }
            }

            else -> {  }
        }
    }


    final override fun dismiss() {
        val bundle = Bundle().apply {
            putString("entry_point", entryPoint.value)
        }

        // requireActivity throws when detached, so the close event is logged only while added.
        if (isAdded && activity != null) {
            Analytics.trackEventWithParams(requireActivity(), "paywall_page_closed", bundle)
        }

        val manager = parentFragmentManager

        when {
            // A normal dismiss needs unsaved state and a resumed fragment. Otherwise a state-loss
            // dismissal is tried only while the fragment is added and not already being removed.
            !manager.isStateSaved && isResumed -> {
                super.dismiss()
            }

            isAdded && !isRemoving -> {
                try {
                    super.dismissAllowingStateLoss()
                } catch (e: IllegalStateException) {
                }
            }
        }
        // Runs whichever branch was taken, so event names are logged anew the next time the dialog
        // is used.
        trackedEvents.clear()
    }

    fun close() = requestClose()

    fun requestClose() {
        // An added fragment with no context returns here and sends no Close event.
        if (isAdded && context == null) {
            return
        }
        handleEvent(PaywallEvent.Close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appOpen = ScreenType.PAYWALL
        x_2.L(appOpen)

        i.b((dialog as ComponentDialog).onBackPressedDispatcher, viewLifecycleOwner, DispatchLambda(this, 29))

        val bundle = Bundle().apply {
            putString(
                "entry_point",
                entryPoint.value
            )
        }

        val selnodexTag = "premium_${entryPoint.value}_${x_2.I()}"

        Selnodex.updateProfile(
            SelnodexProfileParameters.Builder().withCustomAttribute(
                "tag",
                selnodexTag
            ).build(), SelnodexErrorCallback(3)
        )

        // Same guard as in dismiss: logging the screen-seen event needs an attached activity.
        if (isAdded && activity != null) {
            Analytics.trackEventWithParams(
                requireActivity(),
                "paywall_screen_seen",
                bundle
            )
        }
    }

}
