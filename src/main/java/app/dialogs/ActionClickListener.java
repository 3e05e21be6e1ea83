/*
 * Handles clicks on the upgrade dialog's buttons, and the mode given to the constructor picks the
 * action. Mode 0 closes the dialog once its update has completed and otherwise starts check step
 * 0. Mode 1 always starts step 1, and every other mode closes the dialog.
 */
package app.dialogs;

import android.view.View;

import app.ads.InterstitialShowAction;
import app.lifecycle.ActivityTracker;
import app.state.AppGlobals;
import app.ui.CallbackAdapter;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls to the dismiss branch.
     */
    public final int mode;

    public final UpgradeDialog dialog;

    public ActionClickListener(UpgradeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UpgradeDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                // Once updateCompleted is set, the callback is only touched (getClass throws on a
                // null callback) and the dialog closes without starting another check.
                if (dialog.updateCompleted) {
                    ((Function1) dialog.callback).getClass();
                    dialog.dismiss();
                    return;
                }
                InterstitialShowAction action = AppGlobals.appConfig;
                CheckUpdateStepAction step = new CheckUpdateStepAction(dialog, 0);
                // The step is wrapped in a CallbackAdapter and handed to
                // ActivityTracker.runWithActivity instead of being run here.
                ActivityTracker.runWithActivity(new CallbackAdapter(8, step));
                return;

            // Unlike mode 0, this branch ignores updateCompleted.
            case 1:
                InterstitialShowAction action2 = AppGlobals.appConfig;
                CheckUpdateStepAction step2 = new CheckUpdateStepAction(dialog, 1);
                ActivityTracker.runWithActivity(new CallbackAdapter(8, step2));
                return;

            default:
                ((Function1) dialog.callback).getClass();
                dialog.dismiss();
        }
    }
}
