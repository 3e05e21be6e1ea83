/*
 * Closes the upgrade dialog and reports which button closed it to its AiGenerateCallback: cancel
 * for mode 0, dismiss for every other mode.
 */
package app.dialogs;

import android.view.View;

import app.editor.AiGenerateCallback;

public final class DialogButtonListener implements View.OnClickListener {
    public final UpgradeDialog dialog;
    public final int mode;

    public DialogButtonListener(UpgradeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                UpgradeDialog dialog = this.dialog;
                // Dismiss comes first in both branches; a null callback is skipped, so the dialog
                // still closes when nobody listens.
                dialog.dismiss();
                AiGenerateCallback callback = (AiGenerateCallback) dialog.callback;
                if (callback != null) {
                    callback.invoke(CancelCallbackType.INSTANCE);
                }
                break;

            default:
                UpgradeDialog dialog2 = this.dialog;
                dialog2.dismiss();
                AiGenerateCallback callback2 = (AiGenerateCallback) dialog2.callback;
                if (callback2 != null) {
                    callback2.invoke(DismissCallbackType.INSTANCE);
                }
                break;
        }
    }
}
