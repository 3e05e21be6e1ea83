// Stand-in for Glide's StateVerifier: tells whether a pooled object is used after it went back to its pool.
package pool;

public class UsageVerifier {
    private volatile boolean recycled;

    public void throwIfRecycled() {
        if (recycled) throw new IllegalStateException("Already released");
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
