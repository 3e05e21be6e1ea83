// Stand-in for Glide's Util helpers: a target size is valid when each side is positive or SIZE_ORIGINAL.
package util;

public final class Util {
    private Util() {
    }

    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }
}
