/*
 * Adapts several kinds of source into a Sequence, with kind choosing how iterator() reads source.
 * Kind 0 builds an iterator from a suspend block, 1 returns a stored Iterator, 2 steps through a
 * CharSequence, 3 delegates to an Iterable, and any other value wraps this object in
 * SequenceIterator.
 */
package app.sequence;

import java.util.Iterator;

import app.functions.SuspendBlock;
import app.iterators.SequenceIterator;
import app.text.CharSequenceIterator;
import app.util.CursorUtil;

import kotlin.jvm.functions.Function2;

public final class SequenceWrapper implements Sequence {

    public final Object source;
    public final int kind;

    public SequenceWrapper(Function2 block) {
        this.kind = 0;
        // The cast requires a SuspendBlock; any other Function2 fails here with
        // ClassCastException.
        this.source = (SuspendBlock) block;
    }

    public SequenceWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // kind selects how source is iterated
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return CursorUtil.buildIterator((Function2) (SuspendBlock) this.source);
            case 1:
                // Kind 1 returns the same Iterator on every call, so a second iteration continues
                // where the first stopped.
                return (Iterator) this.source;
            case 2:
                return new CharSequenceIterator((CharSequence) this.source);
            case 3:
                return ((Iterable) this.source).iterator();
            default:
                return new SequenceIterator(this);
        }
    }
}
