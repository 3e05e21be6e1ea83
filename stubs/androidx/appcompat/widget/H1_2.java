// Stand-in for AppCompat's ViewUtils API 29 helper (computeFitSystemWindows): the view keeps no local insets here.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

public final class H1_2 {
    private H1_2() {
    }

    public static void a(View view, Rect insets, Rect localInsets) {
        localInsets.setEmpty();
    }
}
