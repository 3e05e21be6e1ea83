// Stand-in for kotlin's ClassReference (a KClass) under its obfuscated name: b() is the qualified name.
package kotlin.jvm.internal;

public class e_2 {
    private final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String b() {
        return jClass.getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
