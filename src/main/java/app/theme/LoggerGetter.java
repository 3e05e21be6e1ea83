/*
 * Callable singleton that MobileVisionBase runs after its model loads; it reads the shared logger
 * and returns null.
 */
package app.theme;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

public final class LoggerGetter implements Callable {

    public static final LoggerGetter INSTANCE;

    static {
        INSTANCE = new LoggerGetter();
    }

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.logger;
        return null;
    }
}
