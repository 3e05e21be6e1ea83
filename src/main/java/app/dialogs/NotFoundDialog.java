/*
 * Dialog shown when something is not found. It uses dark status and navigation bar icons, logs an
 * analytics event each time it is created, and wires its root view and try-again button to
 * NotFoundClickListener. Both wirings close the dialog and run onRetry.
 */
package app.dialogs;

import android.os.Bundle;

import analytics.Analytics;
import androidx.fragment.app.FragmentActivity;
import app.ui.systembars.IconType;

import com.obverex.photoeditor.apps.databinding.DialogNotFoundBinding;
import com.github.cyvirel.base.dialog.CommonDialog;

import kotlin.jvm.functions.Function0;

public final class NotFoundDialog extends CommonDialog {
    public final FragmentActivity activity;

    /**
     * Run after the dialog closes, whichever of the two wired views is tapped.
     */
    public final Function0 onRetry;

    public NotFoundDialog(FragmentActivity activity, Function0 onRetry) {
        super(activity, NotFoundBindingInflater.INSTANCE, null, 4, null);
        this.activity = activity;
        this.onRetry = onRetry;
    }

    @Override
    public IconType getNavigationBarIconType() {
        return IconType.DARK;
    }

    @Override
    public IconType getStatusBarIconType() {
        return IconType.DARK;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged on every onCreate, so creating the dialog again logs the event again.
        Analytics.INSTANCE.logEvent(activity, "not_found_dialog_seen");
        ((DialogNotFoundBinding) getBinding()).getRoot().setOnClickListener(new NotFoundClickListener(this, 0));
        ((DialogNotFoundBinding) getBinding()).appTryAgainButton.setOnClickListener(new NotFoundClickListener(this, 1));
    }
}
