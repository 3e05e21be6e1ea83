/*
 * Runnable with two behaviours chosen by mode. Mode 0 schedules a RatingSetRunnable on the main
 * looper after 600 ms; any other mode resets the dialog's rating bar to 0.
 */
package app.ratedialog;

import android.os.Handler;
import android.os.Looper;

public final class RatingRunnable implements Runnable {
    public final int mode;
    public final RateDialog rateDialog;

    public RatingRunnable(RateDialog rateDialog, int mode) {
        this.mode = mode;
        this.rateDialog = rateDialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The same main-looper handler is handed to the scheduled task along with the
                // dialog.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RatingSetRunnable(rateDialog, handler, 0), 600);
                return;
            }
            default: {
                rateDialog.getRatingBar().setRating(0F);
                return;
            }
        }
    }
}
