/*
 * A second dialog that asks the user to rate on the store, holding the star count passed to
 * showWithRating. Its right button opens the store listing, saves the best rating given so far,
 * and calls ratedCallback. The left button, or any dismiss before the store opened, calls
 * dismissCallback instead. storeOpened keeps these two outcomes apart, and showWithRating resets
 * it for each showing.
 */
package app.ratedialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.analytics.Analytics
import app.dialogs.AdhStoreDialogInflater
import app.prefs.AppPreferences
import app.ui.systembars.BaseStateHolder
import app.ui.systembars.IconType
import com.facebook.internal.x_2
import com.github.cyvirel.base.dialog.CommonDialog
import com.obverex.photoeditor.apps.databinding.AdhStoreDialogBinding
import com.github.cyvirel.base.rate_dialog.RateTextDialogConfig
import com.github.cyvirel.base.rate_dialog.RateViewDialogConfig

class StoreDialog(
    activity: Activity,
    override val isBlur: Boolean,
    override val isHideSystemBars: Boolean,
    override val navigationBarScreenType: BaseStateHolder?,
    override val statusBarScreenType: BaseStateHolder?,
    bindingFactory: AdhStoreDialogInflater,
    private val bindingCallback: RateDialogCallback,
    private val configView: RateViewDialogConfig,
    private val configText: RateTextDialogConfig,
    private val ratedCallback: RateDialogCallback,
    private val dismissCallback: RateDialogCallback
) : CommonDialog<AdhStoreDialogBinding>(activity, bindingFactory), View.OnClickListener {

    override val statusBarIconType = IconType.DARK
    override val navigationBarIconType = IconType.DARK

    protected lateinit var titleStore: TextView
    protected var subtitleStore: TextView? = null
    protected lateinit var leftStoreButton: Button
    protected lateinit var rightStoreButton: Button

    private var selectedRating = 0
    private var storeOpened = false

    /**
     * Sets the rating and clears storeOpened before showing, so a reused dialog reports its
     * dismissal again.
     */
    fun showWithRating(rating: Int) {
        selectedRating = rating
        storeOpened = false
        super.show()
        Analytics.logEvent(context, "ratebutton_clicked")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the new binding to callback kind 0, which only casts it.
        bindingCallback.invoke(binding)

        titleStore = findViewById(configView.titleStoreRes)
        leftStoreButton = findViewById(configView.leftStoreButtonRes)
        rightStoreButton = findViewById(configView.rightStoreButtonRes)
        configView.subtitleStoreRes?.let {
            subtitleStore = findViewById(it.toInt())
        }

        // change texts
        titleStore.text = context.getString(configText.titleStoreTextRes)
        configText.subtitleStoreTextRes?.let {
            subtitleStore?.text = context.getString(it.toInt())
        }
        leftStoreButton.text = context.getString(configText.leftStoreButtonTextRes)
        rightStoreButton.text = context.getString(configText.rightStoreButtonTextRes)

        // onClick listener
        x_2.b0(leftStoreButton, this, StringBuilder().append("store_dialog_").append("left").append("_button").toString())
        x_2.b0(rightStoreButton, this, StringBuilder().append("store_dialog_").append("right").append("_button").toString())
    }

    /**
     * Every dismiss logs the event. dismissCallback runs only when the store was not opened,
     * because ratedCallback already covers that case.
     */
    override fun dismiss() {
        super.dismiss()
        Analytics.logEvent(this.context, "ratebutton_dismissed")
        if (!storeOpened) {
            dismissCallback.invoke(selectedRating)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            leftStoreButton -> dismiss()
            rightStoreButton -> {
                // Set before leaving, so the dismiss at the end does not also call
                // dismissCallback.
                storeOpened = true
                try {
                    // Tries the store app first; if no app can handle that link, the web listing
                    // opens instead.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)))
                }
                // record analytics
                when (selectedRating) {
                    1 -> Analytics.logEvent(context, "ratebutton_1_rated")
                    2 -> Analytics.logEvent(context, "ratebutton_2_rated")
                    3 -> Analytics.logEvent(context, "ratebutton_3_rated")
                    4 -> Analytics.logEvent(context, "ratebutton_4_rated")
                    5 -> Analytics.logEvent(context, "ratebutton_5_rated")
                }
                // mark preferences
                if (AppPreferences.instance == null) AppPreferences.instance = AppPreferences(context)
                val preferences = (AppPreferences.instance ?: AppPreferences(context)).sharedPreferences as SharedPreferences
                // Keeps the highest rating given: a stored 3 with a selected 5 saves 5, while a
                // stored 5 with a selected 4 keeps 5.
                val previousRating = preferences.getInt("RATE_GIVEN_RATE", 0)
                if (previousRating < selectedRating) {
                    preferences.edit().putInt("RATE_GIVEN_RATE", selectedRating).apply()
                }
                // send rate callback
                ratedCallback.invoke(selectedRating)
                // and dismiss
                dismiss()
            }
        }
    }
}
