/*
 * Closes the not-found dialog and runs its retry action; both modes take the same steps.
 */
package app.dialogs;

import android.view.View;

public final class NotFoundClickListener implements View.OnClickListener {
    public final NotFoundDialog dialog;
    public final int mode;

    public NotFoundClickListener(NotFoundDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The root view uses mode 0 and the try-again button uses mode 1, so a tap on either
        // retries.
        switch (this.mode) {
            case 0:
                NotFoundDialog dialog = this.dialog;
                dialog.dismiss();
                dialog.onRetry.invoke();
                return;
            default:
                NotFoundDialog dialog2 = this.dialog;
                dialog2.dismiss();
                dialog2.onRetry.invoke();
                return;
        }
    }
}
