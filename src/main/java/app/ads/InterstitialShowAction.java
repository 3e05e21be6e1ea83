/*
 * Handles a menu-triggered interstitial request and reports the outcome as a Boolean to the
 * caller's callback. Premium users get TRUE at once. With no connection, a toast is shown and
 * FALSE is reported. Otherwise a MenuEvent wrapping the callback is dispatched to the shared store
 * along with that store's state callback.
 */
package app.ads;

import interstitial.MenuEvent;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.hooks.ConnectivityState;
import app.lifecycle.ActivityTracker;
import app.premium.PremiumState;
import app.state.AppGlobals;
import app.ui.CallbackAdapter;

import com.github.cyvirel.core.interstitial.CommonBaseInters;
import com.github.cyvirel.utils.R;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialShowAction implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Activity context = (Activity) obj;
        String str = (String) obj2;
        Function1 bindingFactory = (Function1) obj3;
        InterstitialShowAction showAction = AppGlobals.appConfig;
        // The third argument is wrapped here; each branch below either invokes the adapter or
        // hands it to the MenuEvent.
        CallbackAdapter callback = new CallbackAdapter(5, bindingFactory);
        if (PremiumState.isPremium()) {
            callback.invoke(Boolean.TRUE);
        } else {
            Context currentContext = ActivityTracker.getCurrentContext();
            if (!ConnectivityState.connected) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(currentContext, currentContext.getString(R.string.adh_no_internet_connection), 0).show();
                callback.invoke(Boolean.FALSE);
            } else {
                CommonBaseInters commonBaseInters = AppGlobals.appState;
                if (commonBaseInters != null) {
                    commonBaseInters.dispatchEvent(new MenuEvent((Function1) callback), commonBaseInters.getStateCallback());
                } else {
                    // AdsInitCoroutine assigns appState; a request that arrives while it is still
                    // null fails with FALSE.
                    callback.invoke(Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
