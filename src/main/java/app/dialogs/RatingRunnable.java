/*
 * Runnable for RateDialog. Mode 0 schedules the first rating step on the main thread after 600 ms;
 * any other mode restores the rating bar to the dialog's lastRating.
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;

import com.obverex.photoeditor.apps.databinding.AdhRateDialogBinding;

public final class RatingRunnable implements Runnable {
    public final int mode;
    public final RateDialog view;

    public RatingRunnable(RateDialog view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A main-looper handler keeps the delayed step on the UI thread whichever thread
                // calls run; the same handler goes to the step runnable.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RatingStepRunnable(this.view, handler, 0), 600);
                return;
            default:
                RateDialog dialog = this.view;
                AdhRateDialogBinding binding = (AdhRateDialogBinding) dialog.getBinding();
                binding.adhRateRatingbar.setRating(dialog.lastRating);
        }
    }
}
