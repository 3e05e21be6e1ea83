// Stand-in for Guava's ImmutableList parts: the shared iterator of an empty list.
package collect;

import java.util.NoSuchElementException;

public abstract class ImmutableListBase {
    public static final ListIteratorBase EMPTY_ITERATOR = new ListIteratorBase() {
        @Override public boolean hasNext() { return false; }
        @Override public boolean hasPrevious() { return false; }
        @Override public Object next() { throw new NoSuchElementException(); }
        @Override public Object previous() { throw new NoSuchElementException(); }
        @Override public int nextIndex() { return 0; }
        @Override public int previousIndex() { return -1; }
    };
}
