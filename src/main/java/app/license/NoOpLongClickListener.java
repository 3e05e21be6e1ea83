/*
 * Long-click listener that does nothing and returns false, so the event is not consumed.
 */
package app.license;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
