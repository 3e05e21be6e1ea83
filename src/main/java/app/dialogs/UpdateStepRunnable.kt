/*
 * Runs one timed step of the upgrade dialog, with stepIndex choosing the action. Index 0 swaps
 * step one for step two and may set updateCompleted. Indexes 1, 3 and 5 fade in the three
 * description containers, while 2, 4 and any other index pulse the matching icon.
 */
package app.dialogs

import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.premium.PremiumState
import views.ViewUtils

class UpdateStepRunnable(val dialog: UpgradeDialog, val stepIndex: Int) : Runnable {
    override fun run() {
        when (stepIndex) {
            0 -> {
                ViewUtils.hide(dialog.binding.step1)
                ViewUtils.show(dialog.binding.step2)
                // The first non-premium run finds the flag false, sets it, and leaves
                // updateCompleted unchanged. Later runs, and premium users, mark the update
                // completed immediately.
                if (!(AppHolder.get("show_check_update_dialog", BooleanDefault(false), PreferenceType) as Boolean) && !PremiumState.isPremium()) {
                    AppHolder.put(true, "show_check_update_dialog")
                } else {
                    dialog.updateCompleted = true
                }
            }
            1 -> UpgradeDialog.fadeIn(dialog.binding.stepDesc1Container)
            2 -> UpgradeDialog.pulseImage(dialog.binding.stepDesc1Icon)
            3 -> UpgradeDialog.fadeIn(dialog.binding.stepDesc2Container)
            4 -> UpgradeDialog.pulseImage(dialog.binding.stepDesc2Icon)
            5 -> UpgradeDialog.fadeIn(dialog.binding.stepDesc3Container)
            else -> UpgradeDialog.pulseImage(dialog.binding.stepDesc3Icon)
        }
    }
}
