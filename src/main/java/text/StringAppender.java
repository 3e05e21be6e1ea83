package text;

/**
 * Builds the text of small value classes.
 */
public final class StringAppender {
    private StringAppender() {
    }

    /** Returns prefix, value and suffix joined, e.g. wrap(6, "Single(second=", ")") gives "Single(second=6)". */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
