// Stand-in for Play Feature Delivery's SplitInstallRequest.Builder: b holds the module names.
package X3;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList<Object> b = new ArrayList<>();
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
