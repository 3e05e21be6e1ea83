// Stand-in for Glide's Util helpers: a target size is valid when each side is positive or SIZE_ORIGINAL; and for
// Media3's Util.constrainValue: a value held to a range.
package util;

public final class Util {
    private Util() {
    }

    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    private static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }
}
