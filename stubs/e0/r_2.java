// Stand-in for a library-internal rounding helper: d(x) as a float, b(x, y) rounds y to a long (within x's range).
package e0;

public class r_2 {
    public static float d(long value) {
        return (float) value;
    }

    public static long b(long value, float scaled) {
        return Math.round(scaled);
    }
}
