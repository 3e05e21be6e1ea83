/*
 * Click listener that opens a dialog for one of three text fields of the owner's item: which 0
 * picks authorHtml, 1 picks versionHtml, and any other value picks licenseHtml. Each branch takes
 * the same steps: it skips empty text, converts the text with e_2.i and sets the result as the
 * MessageDialogBuilder message. It then shows the dialog and enables tapping on the message view's
 * links.
 */
package app.license;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.MessageDialogBuilder;

import com.bumptech.glide.e_2;

public final class MessageLinkClickListener implements View.OnClickListener {

    /**
     * Values other than 0 and 1 fall through to the license text.
     */
    public final int which;

    public final ProductClickListener owner;

    /**
     * Context the dialog is built in.
     */
    public final Context context;

    public MessageLinkClickListener(ProductClickListener owner, Context context, int which) {
        this.which = which;
        this.owner = owner;
        this.context = context;
    }

    // Shows the chosen HTML text in a dialog with clickable links
    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                Context ctx = this.context;
                ProductClickListener owner = this.owner;
                // TextUtils.isEmpty treats null and an empty string alike, so a missing author
                // text makes the click do nothing.
                if (!TextUtils.isEmpty(owner.item.authorHtml)) {
                    // Any exception while building or showing the dialog is caught and ignored, so
                    // a failed dialog leaves the click without visible effect.
                    try {
                        MessageDialogBuilder builder = new MessageDialogBuilder(ctx, 0);
                        String str = owner.item.authorHtml;
                        // The field is read again here and a null falls back to an empty string.
                        if (str == null) {
                            str = "";
                        }
                        Spanned spanned = e_2.i(str);
                        builder.params.message = spanned;
                        // The dialog is shown before the message view is looked up, because its
                        // views are created on show; an earlier lookup would find nothing.
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                        if (messageView != null) {
                            // LinkMovementMethod makes taps on link spans in the message act on
                            // them; without it the links render but do not react.
                            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 1: {
                Context ctx = this.context;
                ProductClickListener owner = this.owner;
                // Same steps as case 0, applied to the version text.
                if (!TextUtils.isEmpty(owner.item.versionHtml)) {
                    try {
                        MessageDialogBuilder builder = new MessageDialogBuilder(ctx, 0);
                        String str = owner.item.versionHtml;
                        if (str == null) {
                            str = "";
                        }
                        Spanned spanned = e_2.i(str);
                        builder.params.message = spanned;
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                        if (messageView != null) {
                            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
            default: {
                Context ctx = this.context;
                ProductClickListener owner = this.owner;
                // Same steps again for the license text, which also covers any unknown which
                // value.
                if (!TextUtils.isEmpty(owner.item.licenseHtml)) {
                    try {
                        MessageDialogBuilder builder = new MessageDialogBuilder(ctx, 0);
                        String str = owner.item.licenseHtml;
                        if (str == null) {
                            str = "";
                        }
                        Spanned spanned = e_2.i(str);
                        builder.params.message = spanned;
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                        if (messageView != null) {
                            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
        }
    }
}
