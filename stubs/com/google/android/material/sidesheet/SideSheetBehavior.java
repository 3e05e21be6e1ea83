// Stand-in for Material's SideSheetBehavior (not in Material 1.4.0): drag helper i, state h, w(child) settles to the state.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public DragHelper i;
    public int h = 5;
    public int stateAfterSettle = 5;

    /** The edge delegate that sets the sheet's margin. */
    public ui.sidesheet.ViewBindingFinder a = new ui.sidesheet.ViewBindingFinder();

    /** The sheet's view, once it is laid out. */
    public java.lang.ref.WeakReference<V> p;

    /** Takes [state] at once. */
    public void w(int state) {
        h = state;
    }

    /** Settling is over: the sheet takes its target state. */
    public void w(View child) {
        h = stateAfterSettle;
        child.requestLayout();
    }

    /** The sheet's drag helper: continueSettling() moves it one step and tells whether it still moves. */
    public interface DragHelper {
        boolean continueSettling();
    }
}
