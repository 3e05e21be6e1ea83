/*
 * Shows a star-rating prompt and uses the chosen stars to either thank the user or pass them to a
 * second dialog that opens the app's store listing. onCreate reads views and texts from the two
 * config objects and starts a star animation. It also builds the StoreDialog with three
 * RateDialogCallback instances that call back into this dialog. The dismissed flag decides whether
 * dismiss() reports to dismissListener itself or leaves that to the store dialog's callbacks. On
 * the store path, rateState and the registered lifecycle callbacks hold the hand-off until
 * onReturnedFromStore clears them.
 */
package app.ratedialog

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import app.analytics.Analytics
import app.config.RemoteConfig
import app.dialogs.AdhRateDialogInflater
import app.dialogs.AdhStoreDialogInflater
import app.dialogs.RateDialogHost
import app.prefs.AppPreferences
import com.facebook.internal.x_2
import com.github.cyvirel.base.dialog.CommonDialog
import com.obverex.photoeditor.apps.databinding.AdhRateDialogBinding
import com.github.cyvirel.base.rate_dialog.RateTextDialogConfig
import com.github.cyvirel.base.rate_dialog.RateViewDialogConfig
import com.github.cyvirel.utils.R
import com.google.firebase.messaging.i
import com.unity3d.ads.core.data.datasource.a_2
import com.willy.ratingbar.BaseRatingBar

/**
 * Declared abstract, so only a subclass can be shown. configView and configText supply view ids
 * and string ids for this dialog and for the StoreDialog built in onCreate.
 */
abstract class RateDialog(val activity: Activity, val configView: RateViewDialogConfig, val configText: RateTextDialogConfig,
) : CommonDialog<AdhRateDialogBinding>(activity, AdhRateDialogInflater), View.OnClickListener, RateDialogHost {
    /**
     * Stars the user picked, truncated to a whole number by the change listener, so 3.5 becomes 3.
     * A value of 0 means none yet, and onClick then refuses to rate.
     */
    var rating = 0
    /**
     * Steps the bar down one star every 100 ms by reposting itself. Once rate is 1 or less, it
     * puts back the stored rating, so from 5 the bar shows 5, 4, 3, 2, 1 and then the stored
     * value.
     */
    fun applyLowRating(handler: Handler, rate: Float) {
        ratingBar.rating = rate
        if (rate > 1f) handler.postDelayed({ applyLowRating(handler, rate - 1f) }, 100) else handler.postDelayed(
            { ratingBar.rating = rating.toFloat() }, 100
        )
    }

    /**
     * Steps the bar up one star every 150 ms and then hands over to applyLowRating at 5, so a
     * start at 1 climbs to 5 and falls back down. Every step runs on the handler passed in, which
     * onCreate takes from the main looper.
     */
    fun applyHighRating(handler: Handler, rate: Float) {
        ratingBar.rating = rate
        if (rate < 5f) {
            handler.postDelayed({ applyHighRating(handler, rate + 1f) }, 150)
        } else {
            handler.postDelayed({
                applyLowRating(handler, 5f)
            }, 150)
        }
    }

    /**
     * Its resultHandler receives true when a flow ends: on a dismiss that owns the result, on the
     * store dialog's dismiss callback, or on return from the store.
     */
    var dismissListener: a_2? = null
    private var storeDialog: StoreDialog? = null

    /**
     * Set by the store dialog's rated callback and cleared in onReturnedFromStore, so it is
     * non-null only while a store visit is pending.
     */
    var rateState: RateResult? = null
    /**
     * Stops lifecycleCallbacks from being registered twice; cleared again when they are
     * unregistered.
     */
    var lifecycleRegistered = false

    val lifecycleCallbacks = i(this as RateDialogHost)

    protected lateinit var titleRate: TextView
    protected var subtitleRate: TextView? = null
    protected lateinit var leftRateButton: Button
    lateinit var rightRateButton: Button
    protected lateinit var ratingBar: BaseRatingBar
    /**
     * First value is the configured star count if above 0, else 4. The init block runs after this
     * and replaces it, so its range check decides the final value.
     */
    var minRateStar: Int = run {
        if (RemoteConfig.instance == null) RemoteConfig.instance = RemoteConfig(6)
        RemoteConfig.instance!!.let { config ->
            config.getLong("rate_dialog_min_star").toInt().takeIf { it > 0 } ?: 4
        }
    }
    private val bindingFactory = AdhStoreDialogInflater
    /**
     * Creates the shared AppPreferences instance on first use and reuses it after that.
     */
    val preferences: AppPreferences = run {
        if (AppPreferences.instance == null) AppPreferences.instance = AppPreferences(activity)
        AppPreferences.instance ?: AppPreferences(activity)
    }

    private val emptyState = RateResult(false, false, false, 0)
    /**
     * True means dismiss() delivers the result to dismissListener. Only the hand-off to the store
     * dialog sets it to false, because the store dialog then reports instead.
     */
    private var dismissed = true

    init {
        setCancelable(false)
        if (RemoteConfig.instance == null) RemoteConfig.instance = RemoteConfig(6)
        val minStar = RemoteConfig.instance!!.getLong("rate_dialog_min_star")
        // A configured value up to 5 is kept unless it is 0. A value of 0, or anything above 5,
        // becomes 4, so a config of 7 ends as 4.
        minRateStar = if (minStar != 0L && minStar <= 5L) minStar.toInt() else 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkNotNull(bindingFactory.invoke(layoutInflater)) { "null cannot be cast to non-null type VBSTORE of com.github.cyvirel.base.rate_dialog.CommonRateDialog" }

        // animate the stars up to five and back down once the layout is ready
        binding.root.post {
            applyHighRating(Handler(Looper.getMainLooper()), 1f)
        }

        // Views are looked up after super.onCreate, using ids from configView. The subtitle is
        // optional and stays null when no id is configured.
        titleRate = findViewById(configView.titleRateRes)
        configView.subtitleRateRes?.let {
            subtitleRate = findViewById(it.toInt())
        }
        leftRateButton = findViewById(configView.leftRateButtonRes)
        rightRateButton = findViewById(configView.rightRateButtonRes)
        ratingBar = findViewById(configView.ratingBar)

        // change texts
        titleRate.text = context.getString(configText.titleRateTextRes)
        configText.subtitleRateTextRes?.let {
            subtitleRate?.text = context.getString(it.toInt())
        }
        leftRateButton.text = context.getString(configText.leftRateButtonTextRes)
        rightRateButton.text = context.getString(configText.rightRateButtonTextRes)

        // Shows the stored rating, which is 0 on a first show, until the animation posted above
        // takes over.
        ratingBar.rating = rating.toFloat()

        // onClick listener
        x_2.b0(leftRateButton, this, StringBuilder().append("rate_dialog_").append("left").append("_button").toString())
        x_2.b0(rightRateButton, this, StringBuilder().append("rate_dialog_").append("right").append("_button").toString())
        // Each change stores the truncated star count and relabels the rate button against
        // minRateStar.
        ratingBar.setOnRatingChangeListener { _, rate, _ ->
            rating = rate.toInt()
            updateRateButton(rightRateButton, rate)
        }

        // The store dialog is built here, so before onCreate storeDialog is null and onClick falls
        // back to the thank-you path. Callback kinds 0, 1 and 2 handle the binding, a completed
        // rating and a dismissal.
        storeDialog = StoreDialog(
            activity, isBlur, isHideSystemBars, navigationBarScreenType, statusBarScreenType, bindingFactory, RateDialogCallback(this, 0), // bindingCallback
            configView, configText, RateDialogCallback(this, 1), // ratedCallback
            RateDialogCallback(this, 2) // dismissCallback
        )
    }

    /**
     * Takes the rating the bar shows now and relabels the rate button for it.
     */
    fun showPreStore() {
        rating = ratingBar.rating.toInt()
        updateRateButton(rightRateButton, ratingBar.rating)
    }

    /**
     * Rates with what the bar shows now, as a tap on the rate button does.
     */
    fun rateOnStore() {
        rating = ratingBar.rating.toInt()
        // With a 0 rating this shows the warning toast and keeps the dialog open, just as a tap
        // would.
        onClick(rightRateButton)
    }

    /**
     * Back from the store listing: the hand-off ends, and the dismiss listener learns it.
     */
    override fun onReturnedFromStore(activity: Activity) {
        // Returns unless the store path set rateState, so returns from any other activity do
        // nothing.
        if (rateState?.goneToStore != true) return
        activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleRegistered = false
        // Clearing the state makes a second return do nothing.
        rateState = null
        dismissListener?.resultHandler?.invoke(true)
    }

    fun updateRateButton(button: Button, rate: Float) {
        // Example with minRateStar 4: a rate of 4.0 gives the rate-now label at full alpha, while
        // 3.5 gives the submit label at half alpha. Only the label and alpha change here.
        val isEnabled = rate >= minRateStar
        button.text = button.context.getString(if (isEnabled) R.string.adh_rate_now else R.string.adh_submit)
        button.alpha = if (isEnabled) 1f else 0.5f
    }

    final override fun show() {
        super.show()
        // Logged after super.show(). Marking show() final keeps subclasses from skipping this
        // event.
        Analytics.logEvent(context, "ratedialog_showed")
    }

    override fun onClick(view: View) {
        when (view) {
            leftRateButton -> {
                RateResult(true, false, true, 0)
                // The left button declines, and the dismiss delivers the result to
                // dismissListener.
                dismissed = true
                dismiss()
            }

            rightRateButton -> {
                // give rate
                if (rating == 0) {
                    // A 0 rating keeps the dialog open, because the dismiss() below is reached
                    // only once stars are chosen.
                    Toast.makeText(context, R.string.adh_rate_warning, Toast.LENGTH_SHORT).show()
                } else {
                    // record analytics
                    Analytics.logEvent(context, "ratedialog_rated")
                    when (rating) {
                        1 -> Analytics.logEvent(context, "ratebutton_1_rated")
                        2 -> Analytics.logEvent(context, "ratebutton_2_rated")
                        3 -> Analytics.logEvent(context, "ratebutton_3_rated")
                        4 -> Analytics.logEvent(context, "ratebutton_4_rated")
                        5 -> Analytics.logEvent(context, "ratebutton_5_rated")
                    }

                    // Ratings at or above minRateStar may go to the store, unless an earlier visit
                    // already saved RATE_GONE_TO_STORE.
                    if (rating >= minRateStar) {
                        val store = (preferences.sharedPreferences as SharedPreferences).getBoolean("RATE_GONE_TO_STORE", false)
                        if (store) {
                            RateResult(true, false, false, rating)
                            dismissed = true
                            Toast.makeText(context, R.string.adh_rate_thanks, Toast.LENGTH_SHORT).show()
                        } else {
                            storeDialog?.let {
                                // The store dialog now owns the result, so this dialog's dismiss
                                // below does not notify dismissListener.
                                dismissed = false
                                android.support.v4.media.session.b_2.g = true
                                it.showWithRating(rating)
                            } ?: run {
                                RateResult(true, false, false, rating)
                                dismissed = true
                                Toast.makeText(context, R.string.adh_rate_thanks, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Ratings below minRateStar never reach the store; they only get the
                        // thank-you toast.
                        RateResult(true, false, false, rating)
                        dismissed = true
                        Toast.makeText(context, R.string.adh_rate_thanks, Toast.LENGTH_SHORT).show()
                    }
                    dismiss()
                }
            }
        }
    }

    final override fun dismiss() {
        // Reads and resets the flag first, so the next dismiss delivers the result by default.
        val shouldDeliverResult = dismissed
        dismissed = true
        // Captured before super.dismiss() hides the dialog, so the dismissed event is logged only
        // when the dialog was on screen.
        val wasShowing = isShowing
        super.dismiss()
        if (shouldDeliverResult) {
            dismissListener?.resultHandler?.invoke(true)
        }
        if (wasShowing) Analytics.logEvent(context, "ratedialog_dismissed")
    }
}
