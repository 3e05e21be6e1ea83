/*
 * Handles a tap on one style row. It finds the index that was selected before, marks only the
 * tapped position as selected, notifies the adapter for the affected rows with a "selection"
 * payload, and then passes the tapped style to the adapter's listener.
 */
package app.adapters;

import android.view.View;

import com.obverex.photoeditor.apps.data.model.AnimationStyleData;

import java.util.Iterator;

public final class StyleClickListener implements View.OnClickListener {

    public final VideoStyleAdapter adapter;
    public final int position;
    public final AnimationStyleData style;

    public StyleClickListener(VideoStyleAdapter adapter, int position, AnimationStyleData style) {
        this.adapter = adapter;
        this.position = position;
        this.style = style;
    }

    @Override
    public final void onClick(View v) {
        VideoStyleAdapter adapter = this.adapter;
        // -1 means no item was selected. If several are flagged, the first one found wins.
        int prevSelected = -1;
        int pos = 0;
        Iterator iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            if (((AnimationStyleData) iterator.next()).getSelected()) {
                prevSelected = pos;
                break;
            }
            pos++;
        }
        int newSelected = this.position;
        pos = 0;
        // Every item is rewritten, so any earlier selections are cleared and only the item at the
        // tapped position is left selected.
        iterator = ((Iterable) adapter.items).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int index = pos + 1;
            // The index would only turn negative after wrapping past Integer.MAX_VALUE. The Kotlin
            // helper throws in that case.
            if (pos < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((AnimationStyleData) next).setSelected(pos == newSelected);
            pos = index;
        }
        // Example: with 2 previously selected and 5 tapped, rows 2 and 5 are redrawn. Tapping 5
        // again redraws nothing.
        if (prevSelected != newSelected) {
            if (prevSelected >= 0) {
                adapter.notifyItemChanged(prevSelected, "selection");
            }
            adapter.notifyItemChanged(newSelected, "selection");
        }
        // The listener runs on every tap, even when the selection did not change.
        adapter.listener.invoke(this.style);
    }
}
