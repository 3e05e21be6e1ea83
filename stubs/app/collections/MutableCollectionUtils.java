// Stand-in for kotlin's MutableList.removeLast: removes and returns the last item.
package app.collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static Object removeLast(List list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.remove(list.size() - 1);
    }
}
