/*
 * Runnable that carries one connectivity value. When run, it passes that value to every registered
 * listener and, if the value is false, shows a toast in the context ActivityTracker reports as
 * current.
 */
package app.hooks;

import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import collections.CollectionUtils;
import app.lifecycle.ActivityTracker;

import com.github.cyvirel.utils.R;

import java.util.Iterator;

public final class ConnectivityToastRunnable implements Runnable {

    public final boolean connected;

    public ConnectivityToastRunnable(boolean connected) {
        this.connected = connected;
    }

    @Override
    public final void run() {
        boolean connected = this.connected;
        // Notifies a snapshot of the listeners, then warns when offline
        Iterator it = CollectionUtils.toList(ConnectivityState.listeners).iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(Boolean.valueOf(connected));
        }
        if (connected) {
            return;
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(ActivityTracker.getCurrentContext(), R.string.adh_no_internet_connection, 0).show();
    }
}
