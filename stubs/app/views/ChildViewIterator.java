// Stand-in for androidx.core's ViewGroup.iterator(): the children of a view group, in order (kind names the caller).
package app.views;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChildViewIterator implements Iterator<View>, kotlin.jvm.internal.markers.KMutableIterator {
    private final ViewGroup group;
    private final int kind;
    private int index;

    public ChildViewIterator(ViewGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        // A null child throws NoSuchElementException here, where androidx.core's iterator throws
        // IndexOutOfBoundsException.
        if (child == null) throw new NoSuchElementException();
        return child;
    }

    @Override
    public void remove() {
        group.removeViewAt(--index);
    }
}
