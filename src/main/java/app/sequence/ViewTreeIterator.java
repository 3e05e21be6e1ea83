/*
 * Iterator with two modes, chosen by the constructor used. Mode 0 maps each element of a
 * FunctionSequence's source through its function. Mode 1 walks a view hierarchy depth-first in
 * pre-order, starting from a ChildViewIterator. In mode 1 the stack field holds an ArrayList of
 * suspended parent iterators, so the walk uses no recursion.
 */
package app.sequence;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import app.collections.CollectionUtils;
import app.collections.MutableCollectionUtils;
import app.markers.CharIterableMarker;
import app.views.ChildViewIterator;

public final class ViewTreeIterator implements Iterator, CharIterableMarker {

    /**
     * Holds a FunctionSequence in mode 0 and an ArrayList of Iterators in mode 1.
     */
    public final Object stack;
    public Iterator iterator;
    public final int mode;

    public ViewTreeIterator(FunctionSequence sequence) {
        this.mode = 0;
        this.stack = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                // Applies the function lazily, to one element per call to next.
                return ((FunctionSequence) this.stack).function.invoke(this.iterator.next());
            default:
                // Depth-first walk: descend into child views, resume the parent when done
                Object item = this.iterator.next();
                ArrayList stack = (ArrayList) this.stack;
                View view = (View) item;
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator childIterator = null;
                if (group != null) {
                    childIterator = new ChildViewIterator(group, 8);
                }
                if (childIterator != null && childIterator.hasNext()) {
                    // Saves the current level before descending, so that once the children are
                    // done the walk resumes with this view's next sibling.
                    stack.add(this.iterator);
                    this.iterator = childIterator;
                } else {
                    // Pops exhausted levels so that hasNext reflects whether any view remains; for
                    // example, with top-level A and D, where A has children B and C, the pop after
                    // C returns to D, giving the order A, B, C, D.
                    while (!this.iterator.hasNext() && !stack.isEmpty()) {
                        this.iterator = (Iterator) CollectionUtils.last(stack);
                        MutableCollectionUtils.removeLast(stack);
                    }
                }
                return item;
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
     * Starts mode 1 with an empty stack; the given iterator supplies the top-level views.
     */
    public ViewTreeIterator(ChildViewIterator iterator) {
        this.mode = 1;
        this.stack = new ArrayList();
        this.iterator = iterator;
    }
}
