// Stand-in for androidx.startup's tracing helpers: whether system tracing is on, and a section label that fits
// its 127-character limit.
package util;

public final class MathUtils {
    private MathUtils() {
    }

    public static boolean isTraceEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }

    public static String traceLabel(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
