// Stand-in for kotlin.reflect.KTypeProjection under its obfuscated name: a variance and a type.
package zc;

public class r_2 {
    public final s_2 variance;
    public final Object type;

    public r_2(s_2 variance, Object type) {
        this.variance = variance;
        this.type = type;
    }
}
