// Stand-in for kotlin.reflect.KVariance under its obfuscated name.
package zc;

public enum s_2 {
    INVARIANT, IN, OUT
}
