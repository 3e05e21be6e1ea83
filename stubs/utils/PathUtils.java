// Stand-in for Lottie's Utils path helpers: a shared matrix, and trimming a path to [start, end] shifted by offset
// (fractions of its length), as Lottie's applyTrimPathIfNeeded does.
package utils;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathUtils {
    public static final Matrix matrix = new Matrix();

    private PathUtils() {
    }

    public static void applyTrimPath(Path path, float start, float end, float offset) {
        com.airbnb.lottie.utils.Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
