// Stand-in for kotlin's DefaultConstructorMarker under its obfuscated name: only ever passed as null.
package kotlin.jvm.internal;

public final class f_2 {
    private f_2() {
    }
}
