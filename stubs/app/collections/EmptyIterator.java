// Stand-in for kotlin's EmptyIterator: an iterator with no items.
package app.collections;

import java.util.NoSuchElementException;

public final class EmptyIterator implements java.util.ListIterator, kotlin.jvm.internal.markers.KMappedMarker {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override public boolean hasNext() { return false; }
    @Override public boolean hasPrevious() { return false; }
    @Override public int nextIndex() { return 0; }
    @Override public int previousIndex() { return -1; }
    @Override public Object next() { throw new NoSuchElementException(); }
    @Override public Object previous() { throw new NoSuchElementException(); }
    @Override public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public void set(Object o) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public void add(Object o) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
