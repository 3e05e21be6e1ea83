/*
 * Closes the upgrade dialog and reports confirm when no ad is wanted, or skip followed by an
 * interstitial event when showAd is true.
 */
package app.dialogs;

import android.view.View;

import app.editor.AiGenerateCallback;
import ads.interstitial.LambdaCallback;

import com.github.cyvirel.core.interstitial.CommonBaseInters;

public final class InterstitialClickListener implements View.OnClickListener {
    public final UpgradeDialog dialog;
    public final boolean showAd;

    public InterstitialClickListener(UpgradeDialog dialog, boolean showAd) {
        this.dialog = dialog;
        this.showAd = showAd;
    }

    @Override
    public final void onClick(View v) {

        UpgradeDialog dialog = this.dialog;
        // Dismissal happens before any callback or ad dispatch, so those run with the dialog
        // already closed.
        dialog.dismiss();

        AiGenerateCallback callback = (AiGenerateCallback) dialog.callback;

        if (!showAd) {
            if (callback != null) {
                callback.invoke(ConfirmCallbackType.INSTANCE);
            }
            return;
        }

        // The skip report is sent before the ad event is dispatched.
        if (callback != null) {
            callback.invoke(SkipCallbackType.INSTANCE);
        }

        DispatchLambda lambda = new DispatchLambda(dialog, 0);

        CommonBaseInters interstitial = android.support.v4.media.session.b_2.a;

        // If the static CommonBaseInters field is still null, no ad event is sent, but skip has
        // already been reported.
        if (interstitial != null) {
            interstitial.dispatchEvent(new LambdaCallback(lambda), interstitial.getStateCallback());
        }
    }
}
