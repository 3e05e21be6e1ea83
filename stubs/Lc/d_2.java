// Stand-in for kotlinx.coroutines' HandlerContext: the main-thread dispatcher over its Handler b.
package Lc;

import android.os.Handler;

public class d_2 {
    public final Handler b;

    public d_2(Handler handler) {
        b = handler;
    }
}
