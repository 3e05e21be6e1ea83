// Stand-in for AppCompat's AlertDialog.Builder with its open parameters (params.message is the dialog's text).
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MessageDialogBuilder extends AlertDialog.Builder {

    /** The parameters that create() applies. */
    public static final class Params {
        public CharSequence message;
    }

    public final Params params = new Params();

    public MessageDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) setMessage(params.message);
        return super.create();
    }
}
