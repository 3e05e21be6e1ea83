// Stand-in for kotlin's sequence builder facade: buildIterator is kotlin.sequences.iterator(block); the class is
// also the base of the builder's scope.
package app.util;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public abstract class CursorUtil {

    public static Iterator buildIterator(Function2 block) {
        return SequencesKt.iterator(block);
    }
}
