// Stand-in for Guava's UnmodifiableListIterator: a list iterator that can't change its list.
package collect;

import java.util.ListIterator;

public abstract class ListIteratorBase implements ListIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
