/*
 * Process-wide connectivity flag and listener set, shared through static fields;
 * ConnectivityToastRunnable reads the same set when it notifies listeners.
 */
package app.hooks;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashSet;

public final class ConnectivityState {

    public static ConnectivityManager connectivityManager;
    public static ConnectivityCallback callback;
    public static final LinkedHashSet listeners = new LinkedHashSet();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a write on one thread is seen by reads on any other; it starts as true.
     */
    public static volatile boolean connected = true;

    public static boolean isConnected() {
        return connected;
    }

    public static void addListener(Function1 listener) {
        listeners.add(listener);
        // A new listener is called at once with the current state, so it does not wait for the
        // next change; adding the same listener twice still invokes it each time.
        listener.invoke(connected);
    }
}
