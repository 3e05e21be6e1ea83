package androidx.activity

import app.ads.DialogExitInflater
import com.github.cyvirel.base.dialog.CommonExitDialog
import com.github.cyvirel.base.dialog.ExitDialogConfig
import com.github.cyvirel.base.exit_waiting.ExitDialogIntersConfig
import com.github.cyvirel.base.onboarding.CommonOnboardingActivity
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.activities.MainActivity

/**
 * The app's back-press callbacks; [kind] picks the screen:
 * - 2: onboarding: goes to the previous page; on the first page back leaves as usual;
 * - 0: (Boolean constructor) on MainActivity: back in the nav graph, and on the start screen the
 *   exit dialog (exit through the exit-waiting screen, or stay); elsewhere the default behaviour.
 */
class E_2(val owner: ComponentActivity, val kind: Int, enabled: Boolean = true) : OnBackPressedCallback(enabled) {

    constructor(owner: ComponentActivity, enabled: Boolean) : this(owner, 0, enabled)

    override fun handleOnBackPressed() {
        if (kind == 2) {
            val onboarding = owner as CommonOnboardingActivity
            if (onboarding.binding.pager.currentItem > 0) {
                onboarding.goToPreviousOnboardingPage()
                return
            }
        }
        if (owner is MainActivity) {
            mainBack(owner)
            return
        }
        passOn()
    }

    private fun mainBack(activity: MainActivity) {
        val navController = activity.getNavController()
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            return
        }
        CommonExitDialog(
            activity,
            DialogExitInflater,
            config = ExitDialogConfig(
                titleRes = R.id.title,
                titleText = activity.getString(R.string.exit_dialog_title),
                leftButtonRes = R.id.app_explore,
                leftButtonText = activity.getString(R.string.exit_dialog_stay),
                rightButtonRes = R.id.app_exit,
                rightButtonText = activity.getString(R.string.exit_dialog_exit)
            ),
            exitDialogIntersConfig = ExitDialogIntersConfig(enabled = true)
        ).show()
    }

    /** Lets the next callback, or the activity itself, handle this back press. */
    private fun passOn() {
        isEnabled = false
        owner.onBackPressedDispatcher.onBackPressed()
        isEnabled = true
    }
}
