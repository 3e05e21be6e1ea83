package app.dialogs;

import android.view.View;

/**
 * Closes the security tips dialog on click; both branches do the same thing, so the mode changes
 * nothing.
 */
public final class DismissListener implements View.OnClickListener {

    public final int mode;

    public final SecurityTipsDialog dialog;

    public DismissListener(SecurityTipsDialog securityTipsDialog, int mode) {
        this.mode = mode;
        this.dialog = securityTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
