/*
 * Runnable that moves a RateDialog rating one step, up through applyRatingStep in mode 0 or down
 * through applyRating otherwise, passing the handler along.
 */
package app.dialogs;

import android.os.Handler;

public final class RatingAdjustRunnable implements Runnable {
    public final int mode;

    public final RateDialog view;

    public final Handler handler;

    /**
     * The value before this step; for example, 2 becomes 3 in mode 0 and 1 in any other mode.
     */
    public final float step;

    public RatingAdjustRunnable(RateDialog view, Handler handler, float step, int mode) {
        this.mode = mode;
        this.view = view;
        this.handler = handler;
        this.step = step;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Handler handler = this.handler;
                float current = this.step;
                this.view.applyRatingStep(handler, current + 1);
                return;

            default:
                Handler handler2 = this.handler;
                float current2 = this.step;
                this.view.applyRating(handler2, current2 - 1);
        }
    }
}
