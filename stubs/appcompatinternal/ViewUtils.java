// Stand-in for AppCompat's ViewUtils reflective cache: a tells whether the lookup ran, b is View.computeFitSystemWindows.
package appcompatinternal;

import java.lang.reflect.Method;

public final class ViewUtils {
    public static boolean a;
    public static Method b;

    private ViewUtils() {
    }
}
