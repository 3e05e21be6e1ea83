// Stand-in for androidx.collection's ArrayMap under an obfuscated name.
package androidx.collection;

public class f_2 extends ArrayMap {
    public f_2(int capacity) {
        super(capacity);
    }
}
