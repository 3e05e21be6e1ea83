/*
 * Singleton empty sequence: iterating it yields nothing, and drop or take with any count return
 * the same instance, because no count can change an empty result.
 */
package app.sequence;

import app.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements IndexedSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Sequence drop(int count) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence take(int count) {
        return INSTANCE;
    }
}
