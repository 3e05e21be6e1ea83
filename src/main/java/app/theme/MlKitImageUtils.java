package app.theme;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * Singleton; class initialization creates a GmsLogger tagged "MLKitImageUtils" that is not stored.
 */
public final class MlKitImageUtils {

    public static final MlKitImageUtils INSTANCE;

    static {
        new GmsLogger("MLKitImageUtils", "");
        INSTANCE = new MlKitImageUtils();
    }
}
