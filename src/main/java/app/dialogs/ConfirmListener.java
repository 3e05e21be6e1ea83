/*
 * Closes the tutorial image dialog on click; in any mode but 0 it then runs the dialog's callback.
 */
package app.dialogs;

import android.view.View;

public final class ConfirmListener implements View.OnClickListener {
    public final int mode;

    public final TutorialImageSelectDialog dialog;

    public ConfirmListener(TutorialImageSelectDialog tutorialImageSelectDialog, int mode) {
        this.mode = mode;
        this.dialog = tutorialImageSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                TutorialImageSelectDialog dialog = this.dialog;
                // Here the dialog is dismissed before the callback, the reverse of the camera and
                // gallery listener.
                dialog.dismiss();
                dialog.callback.invoke();
                break;
        }
    }
}
