// Stand-in for kotlin's string concatenation helper: the parts joined in order.
package text;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
