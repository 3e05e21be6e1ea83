// Stand-in for Play Feature Delivery's component over its context module: b provides the split-install manager.
package l4;

public class d_2 {
    public final Object b;

    public d_2(A4.g_2 contextModule) {
        b = new J8.k_2(contextModule);
    }
}
