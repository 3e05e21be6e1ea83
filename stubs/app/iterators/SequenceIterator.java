// Stand-in for kotlin's ArrayIterator as an array-backed sequence hands it out: the items of the wrapper's array.
package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.sequence.SequenceWrapper;

public final class SequenceIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    private final Object[] items;
    private int index;

    public SequenceIterator(SequenceWrapper wrapper) {
        this.items = (Object[]) wrapper.source;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public Object next() {
        if (index >= items.length) throw new NoSuchElementException(String.valueOf(index));
        return items[index++];
    }
}
