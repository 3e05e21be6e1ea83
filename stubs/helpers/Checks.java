// Stand-in name for Glide's Preconditions as the drawable resource calls it.
package helpers;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }
}
