// Stand-in for kotlin's TransformingSequence: function applied to each item of source.
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FunctionSequence implements Sequence {
    public final Sequence source;
    public final Function1 function;

    public FunctionSequence(Sequence source, Function1 function) {
        this.source = source;
        this.function = function;
    }

    @Override
    public Iterator iterator() {
        return new ViewTreeIterator(this);
    }
}
