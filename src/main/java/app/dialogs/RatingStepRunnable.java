package app.dialogs;

import android.os.Handler;

/**
 * Starts a RateDialog rating sequence: mode 0 calls applyRatingStep from 1, and any other mode
 * calls applyRating from 5.
 */
public final class RatingStepRunnable implements Runnable {
    public final int mode;

    public final RateDialog view;

    public final Handler handler;

    public RatingStepRunnable(RateDialog view, Handler handler, int mode) {
        this.mode = mode;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Handler handler = this.handler;
                // These are the same two methods that RatingAdjustRunnable calls with the value
                // moved by one.
                this.view.applyRatingStep(handler, 1f);
                return;

            default:
                Handler handler2 = this.handler;
                this.view.applyRating(handler2, 5f);
        }
    }
}
