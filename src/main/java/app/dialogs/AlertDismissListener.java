/*
 * Closes an AlertDialog on click; in mode 1 it also opens a paywall on the current activity.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.view.View;

import app.selnodex.PaywallDialogHelper;
import app.paywall.PaywallDialog;
import androidx.fragment.app.FragmentActivity;
import app.lifecycle.ActivityTracker;

public final class AlertDismissListener implements View.OnClickListener {

    /**
     * Only 1 adds the paywall; 0 and every other value just dismiss.
     */
    public final int mode;

    public final AlertDialog dialog;


    public AlertDismissListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                // Dismisses before building the paywall so the alert is gone first; the current
                // activity is cast to FragmentActivity, so any other activity type throws here.
                this.dialog.dismiss();
                PaywallDialog paywall = new PaywallDialog();
                PaywallDialogHelper.showPaywall((FragmentActivity) ActivityTracker.getCurrentActivity(), paywall);
                break;
            default:
                this.dialog.dismiss();

        }
    }
}
