/*
 * Lazy iterator with two modes, chosen by the constructor used. Mode 0 walks a FilteringSequence's
 * source and yields the items whose predicate result equals sendWhen. Mode 1 walks a
 * FunctionSequence's source and yields items until its function first rejects one. Both modes look
 * ahead by one item: the item is cached in nextItem and progress is tracked in state, so hasNext
 * can consume source elements before next is called. The iterator is read-only.
 */
package app.sequence;

import app.markers.CharIterableMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, CharIterableMarker {

    /**
     * Item fetched ahead of time; next clears it so the iterator does not keep a reference.
     */
    public Object nextItem;
    public final Iterator iterator;
    public final Sequence sequence;
    // -1: not computed yet, 0: exhausted, 1: nextItem is ready
    public int state;
    /**
     * 0 for filtering, 1 for take-while; fixed by the constructor that ran.
     */
    public final int mode;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.sequence = filteringSequence;
        this.iterator = filteringSequence.source.iterator();
        this.state = -1;
    }

    public void computeNextFiltered() {
        FilteringSequence filteringSequence = (FilteringSequence) this.sequence;
        while (true) {
            Iterator it = this.iterator;
            // Loops past non-matching items until one matches or the source ends.
            if (!it.hasNext()) {
                this.state = 0;
                return;
            }
            Object next = it.next();
            // With sendWhen false this keeps the items the predicate rejects; for example, a
            // predicate isEven over 1,2,3 yields 1 and 3.
            if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
    }

    // Stops at the first element that fails the predicate
    public void computeNextTaken() {
        Iterator it = this.iterator;
        if (!it.hasNext()) {
            this.state = 0;
            return;
        }
        Object next = it.next();
        if (!((Boolean) ((FunctionSequence) this.sequence).function.invoke(next)).booleanValue()) {
            // After a rejected item, state stays 0, so no later element is read even if it would
            // pass; for example, x<3 over 1,2,5,1 yields only 1 and 2.
            this.state = 0;
        } else {
            this.state = 1;
            this.nextItem = next;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Computes only when nothing is cached, so repeated hasNext calls do not advance
                // the source.
                if (this.state == -1) {
                    computeNextFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    computeNextTaken();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNextFiltered();
                }
                // State 0 means exhausted, which is reported as NoSuchElementException as the
                // Iterator contract requires.
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.nextItem;
                this.nextItem = null;
                // Resetting to -1 makes the following hasNext or next fetch a fresh item.
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    computeNextTaken();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Take-while constructor; like the filtering one, it obtains the source iterator right away.
     */
    public FilteringIterator(FunctionSequence functionSequence) {
        this.mode = 1;
        this.sequence = functionSequence;
        this.iterator = functionSequence.source.iterator();
        this.state = -1;
    }
}
