// Stand-in for a library-internal dispatcher bound to a context (a holder only).
package A4;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final int kind;

    public f_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
