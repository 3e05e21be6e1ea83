// Stand-in for Guava's RegularImmutableList: EMPTY is the shared empty immutable list.
package collect;

import java.util.Collections;
import java.util.List;

public final class ArrayBackedList {
    public static final List EMPTY = Collections.emptyList();

    private ArrayBackedList() {
    }
}
