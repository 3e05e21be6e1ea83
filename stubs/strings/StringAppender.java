// Stand-in for kotlin's StringBuilder helper: appends a value and a closing char, and returns the text.
package strings;

public final class StringAppender {
    private StringAppender() {
    }

    public static String appendToString(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
