// Stand-in for Play Feature Delivery's SplitInstallRequest: the modules to install.
package X3;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> modules;

    public c_2(e_2 builder) {
        modules = new ArrayList<>(builder.b);
    }
}
