// Stand-in for Glide's DisplayMetricsScreenDimensions: the screen's size in pixels.
package screen;

import android.util.DisplayMetrics;

/**
 * Reads pixel sizes from the given DisplayMetrics on each call.
 */
public final class ScreenDimensions {
    private final DisplayMetrics displayMetrics;

    public ScreenDimensions(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public int getWidthPixels() {
        return displayMetrics.widthPixels;
    }

    public int getHeightPixels() {
        return displayMetrics.heightPixels;
    }
}
