/*
 * Routes a click on the image-source dialog to its camera callback (mode 0), its gallery callback
 * (mode 1) or a plain dismiss (other modes).
 */
package app.dialogs;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final int mode;

    public final ImageTypeSelectDialog dialog;

    public ButtonClickListener(ImageTypeSelectDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ImageTypeSelectDialog dialog = this.dialog;
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                dialog.cameraCallback.invoke();
                dialog.dismiss();
                return;
            case 1:
                ImageTypeSelectDialog dialog2 = this.dialog;
                dialog2.galleryCallback.invoke();
                dialog2.dismiss();
                return;

            default:
                this.dialog.dismiss();
        }
    }
}
