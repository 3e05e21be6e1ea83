/*
 * A confirmation dialog for leaving the app: on confirm it either ends the process at once or
 * first requests an interstitial and acts on the resulting ad state. The constructor stores an
 * optional waiting-screen config in ExitWaitingHolder. When the activity is a LifecycleOwner, it
 * also registers an observer that dismisses the dialog on ON_DESTROY. onCreate reads a stored flag
 * that can skip the dialog entirely, then binds the configured texts and the two buttons. exit()
 * checks premium status, a stored flag and AppGlobals.appState in that order, quitting at the
 * first one that fails. Ad states come back through the companion's onExitState into
 * handleExitState.
 */
package com.github.cyvirel.base.dialog

import adevents.Dismissed
import adevents.Failed
import adevents.Idle
import adevents.Loaded
import ads.interstitial.ShowEvents
import analytics.Analytics
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.ExitAdState
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bindingfactory.BindingFactory
import com.facebook.appevents.ExitWaitingHolder
import com.facebook.internal.postTaggedClickHandler
import com.github.cyvirel.base.exit_waiting.CommonExitWaitingActivity
import com.github.cyvirel.base.exit_waiting.ExitDialogIntersConfig
import app.state.AppGlobals
import prefs.AppPrefs
import app.premium.PremiumState
import interstitial.InterstitialState
import androidx.viewbinding.ViewBinding
import kotlin.system.exitProcess

@Keep
open class CommonExitDialog<VB : ViewBinding>(
    private val activity: Activity,
    private val bindingFactory: BindingFactory<VB>,
    private val onBind: (VB, Dialog) -> Unit = { _, _ -> },
    private val config: ExitDialogConfig? = null,
    private val isReverseButton: Boolean = false,
    private val exitDialogIntersConfig: ExitDialogIntersConfig? = null
) : CommonDialog<VB>(activity, bindingFactory, onBind) {

    init {
        // Only a non-null config is written, so a dialog built without one leaves whatever value
        // the holder already had.
        if (exitDialogIntersConfig != null) {
            ExitWaitingHolder.intersConfig = exitDialogIntersConfig
        }

        // An activity that is not a LifecycleOwner gets no observer, and nothing in this class
        // dismisses the dialog when it is destroyed.
        if (activity is LifecycleOwner) {
            // Закрываем диалог при уничтожении активити
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss()
                }
            })
        }
    }

    companion object {
        const val SHOW_EXIT_AFTER_INTERS_ENABLED = "show_exit_after_inters_enabled"
        const val SHOW_EXIT_DIALOG = "show_exit_dialog"

        @JvmStatic
        fun onExitState(dialog: CommonExitDialog<*>, state: InterstitialState) = dialog.handleExitState(state)
    }

    private fun exit() {
        // Проверка премиум-статуса
        if (PremiumState.isPremium()) {
            finishApp()
            return
        }

        // Проверка настройки показа интерстициала при выходе
        if (AppPrefs.mainPrefs == null) {
            AppPrefs.mainPrefs = AppPrefs(6)
        }
        // Defaults to false, so with no stored value the app quits without trying to show an ad.
        val showExitAfterInters = AppPrefs.mainPrefs!!.getBoolean(SHOW_EXIT_AFTER_INTERS_ENABLED, false)

        if (!showExitAfterInters) {
            finishApp()
            return
        }

        // With no app state there is nothing to dispatch the ad request to, so the app quits
        // directly.
        val appState = AppGlobals.appState ?: run {
            finishApp()
            return
        }

        ExitAdState.isExitAdRequested = true
        // Each state the dispatch reports is routed through onExitState to handleExitState.
        appState.dispatchEvent(ShowEvents()) { state -> onExitState(this, state) }
    }

    /** What the exit ad's state means for the dialog: dismissed closes it, the rest quits. */
    private fun handleExitState(state: InterstitialState) {
            // Any other InterstitialState falls into the empty else branch and leaves the dialog
            // untouched.
            when (state) {
                is Dismissed -> {
                    dismiss()
                }
                is Idle, is Loaded, is Failed -> {
                    // When waiting is enabled, the process is not ended here. Instead, finishApp
                    // is stored as the holder's exit callback, the waiting activity is started,
                    // and this activity finishes.
                    if (exitDialogIntersConfig?.enabled == true) {
                        ExitWaitingHolder.exitCallback = { finishApp() }
                        val intent =
                            Intent(activity, CommonExitWaitingActivity::class.java).apply {
                                // NEW_TASK together with CLEAR_TASK clears the existing task, so
                                // the waiting activity starts as the root of a new task.
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            }
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        finishApp()
                    }
                }
                else -> {}
            }
    }

    // finishAndRemoveTask also removes the task from recents. exitProcess(0) then ends the
    // process, so no code after any finishApp() call runs.
    private fun finishApp(activity: Activity = this.activity) {
        activity.finishAndRemoveTask()
        exitProcess(0)
    }

    // Always true, overriding the base dialog so that system bars stay hidden for this dialog.
    override val isHideSystemBars: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is logged before the show flag is checked, so the event is recorded even when the
        // flag sends the app straight to finishApp().
        Analytics.logEvent(context, "exit_dialog_seen")

        if (AppPrefs.mainPrefs == null) {
            AppPrefs.mainPrefs = AppPrefs(6)
        }
        // Defaults to true, so only an explicitly stored false skips the dialog and quits.
        val showExitDialog = AppPrefs.mainPrefs!!.getBoolean(SHOW_EXIT_DIALOG, true)

        if (!showExitDialog) {
            finishApp()
            return
        }

        // Without a config, nothing is bound and this class attaches no button handlers.
        config?.let { exitConfig ->
            // Применение текстовых полей конфигурации
            exitConfig.titleRes?.let { binding.root.findViewById<TextView>(it)?.text = exitConfig.titleText }
            exitConfig.subtitleRes?.let { binding.root.findViewById<TextView>(it)?.text = exitConfig.subtitleText }

            // Настройка левой кнопки (No/Yes случай)
            exitConfig.leftButtonRes?.let { id ->
                binding.root.findViewById<Button>(id)?.also {
                    // If isReverseButton is false, the left button dismisses and is tagged
                    // "exit_dialog_no". If it is true, the left button calls exit() and is tagged
                    // "exit_dialog_yes". The tag always names the action.
                    it.postTaggedClickHandler(
                        { if (isReverseButton) exit() else dismiss() },
                        "exit_dialog_" + (if (isReverseButton) "yes" else "no")
                    )
                }?.text = exitConfig.leftButtonText
            }

            // Настройка правой кнопки (Yes/No случай)
            exitConfig.rightButtonRes?.let { id ->
                binding.root.findViewById<Button>(id)?.also {
                    // The right button mirrors the left, so exactly one of the two calls exit().
                    // The text is set on the same button that also returns.
                    it.postTaggedClickHandler(
                        { if (isReverseButton) dismiss() else exit() },
                        "exit_dialog_" + (if (!isReverseButton) "yes" else "no")
                    )
                }?.text = exitConfig.rightButtonText
            }
        }
    }
}
