/*
 * Runnable that gives the dialog a starting rating. Mode 0 calls applyHighRating with 1 and any
 * other mode calls applyLowRating with 5, each passing the stored handler along.
 */
package app.ratedialog;

import android.os.Handler;

public final class RatingSetRunnable implements Runnable {
    public final int mode;
    public final Handler handler;
    public final RateDialog rateDialog;

    public RatingSetRunnable(RateDialog rateDialog, Handler handler, int mode) {
        this.mode = mode;
        this.rateDialog = rateDialog;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Only 0 selects the high path; every other value, negatives included, takes the low path.
        switch (this.mode) {
            case 0: {
                RateDialog rateDialog = this.rateDialog;
                Handler handler = this.handler;
                rateDialog.applyHighRating(handler, 1F);
                return;
            }
            default: {
                RateDialog rateDialog = this.rateDialog;
                Handler handler = this.handler;
                rateDialog.applyLowRating(handler, 5F);
                return;
            }
        }
    }
}
