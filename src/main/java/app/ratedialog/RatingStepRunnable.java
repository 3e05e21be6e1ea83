/*
 * Runnable that moves a rating one step from its stored value. Mode 0 calls applyHighRating with
 * delta plus 1, and any other mode calls applyLowRating with delta minus 1, passing the stored
 * handler along.
 */
package app.ratedialog;

import android.os.Handler;

public final class RatingStepRunnable implements Runnable{
    public final int mode;
    public final Handler handler;
    public final float delta;
    public final RateDialog rateDialog;

    public RatingStepRunnable(RateDialog rateDialog, Handler handler, float delta, int mode) {
        this.mode = mode;
        this.rateDialog = rateDialog;
        this.handler = handler;
        this.delta = delta;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // For example, a delta of 2 gives 3; no clamping happens here.
                float rating = this.delta + 1;
                RateDialog rateDialog = this.rateDialog;
                Handler handler = this.handler;
                rateDialog.applyHighRating(handler, rating);
                return;
            }
            default: {
                // For example, a delta of 4 gives 3; a delta of 0 would give -1, since nothing
                // limits the value here.
                float rating = this.delta - 1;
                RateDialog rateDialog = this.rateDialog;
                Handler handler = this.handler;
                rateDialog.applyLowRating(handler, rating);
                return;
            }
        }
    }
}
