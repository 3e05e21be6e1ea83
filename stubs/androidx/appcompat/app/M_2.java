// Stand-in for AppCompat's ToolbarActionBar menu callback state: b is the window callback, a.a the decor toolbar (p() is isOverflowMenuShowing).
package androidx.appcompat.app;

import android.view.Window;

public class M_2 {
    public final Window.Callback b;
    public final Bar a;

    public M_2(Window.Callback callback, DecorToolbar toolbar) {
        b = callback;
        a = new Bar(toolbar);
    }

    public static class Bar {
        public final DecorToolbar a;

        Bar(DecorToolbar toolbar) {
            a = toolbar;
        }
    }

    public interface DecorToolbar {
        boolean p();
    }
}
