// Stand-in for CoordinatorLayout's inset fields: n holds the last insets applied, o whether a status bar background is drawn.
package coordinator;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public Object n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
