/*
 * Click listener whose constructor code picks what a click does: 0 does nothing, and 1 to 6 start
 * an ActionDispatcher through ActivityTracker or update consent. Any other code invokes a callback
 * looked up in CallbackRegistry. One class thus serves several buttons, each built with its own
 * code.
 */
package app.license;

import android.view.View;

import app.actions.ActionDispatcher;
import app.hooks.CallbackRegistry;
import app.lifecycle.ActivityTracker;

import com.github.cyvirel.utils.debug.DebugActivity;

import callbacks.DefaultCallback;
import consent.ConsentUtils;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    private final void handleClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once; dispatcher codes map 1→7, 2→8 and 4→9 through
        // runWithActivity, and 5→10 and 6→6 through runWithContext.
        switch (this.action) {
            case 0:
                return;
            case 1:
                ActivityTracker.runWithActivity(new ActionDispatcher(7));
                return;
            case 2:
                ActivityTracker.runWithActivity(new ActionDispatcher(8));
                return;
            case 3:
                // Passes true to updateConsent along with a DefaultCallback built with code 14.
                ConsentUtils.INSTANCE.updateConsent(true, new DefaultCallback(14));
                return;
            case 4:
                ActivityTracker.runWithActivity(new ActionDispatcher(9));
                return;
            case 5:
                ActivityTracker.runWithContext(new ActionDispatcher(10));
                return;
            case 6:
                ActivityTracker.runWithContext(new ActionDispatcher(6));
                return;
            default:
                int tabIndex = DebugActivity.FIRST_TAB_INDEX;
                // The lookup succeeds only if other code has stored an entry under this key
                // beforehand.
                Function1 callback = (Function1) CallbackRegistry.callbacks.get("applovin_debugger_open");
                if (callback != null) {
                    // The callback receives null as its only argument.
                    callback.invoke(null);
                    return;
                }
                String str = "No callback registered for module: ".concat("applovin_debugger_open");
                // With no callback registered, the click only prints a message to standard output.
                System.out.println((Object) str);
                return;
        }
    }
}
