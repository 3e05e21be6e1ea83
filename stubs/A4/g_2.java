// Stand-in for Play Feature Delivery's context module (holds the application context).
package A4;

import android.content.Context;

public class g_2 {
    public final Context a;
    public final int kind;

    public g_2(Context context, int kind) {
        a = context;
        this.kind = kind;
    }
}
