// Stand-in for AppCompat's AppCompatDelegateImpl internals (obfuscated fields read by app.core.TaggedHolder's action-mode wrapper).
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class E_2 {
    public final Window l;
    public final Object n;
    public final ViewGroup A;
    /** Action-mode popup, action-mode view, its show runnable, running animator and the mode. */
    public Object w;
    public View v;
    public Runnable x;
    public ViewPropertyAnimatorCompat y;
    public ActionMode u;
    /** The context, the action-mode insets rects, the status-bar guard view and whether insets pass through. */
    public android.content.Context k;
    public android.graphics.Rect c0, d0;
    public View C;
    public boolean H;

    public E_2(Window window, AppCompatCallback callback, ViewGroup subDecor) {
        l = window;
        n = callback;
        A = subDecor;
    }

    /** Re-applies the window insets of the sub-decor after the action mode ends. */
    public void K() {
        A.requestApplyInsets();
    }
}
