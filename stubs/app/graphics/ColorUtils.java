// Stand-in name for AndroidX's ColorUtils.setAlphaComponent: the colour with its alpha (0..255) replaced.
package app.graphics;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
