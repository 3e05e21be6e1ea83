// Stand-in for the desugaring runtime's j$.util.DesugarCollections (unmodifiableMap, unmodifiableList).
package j$.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static Map<?, ?> unmodifiableMap(Map<?, ?> map) {
        return Collections.unmodifiableMap(map);
    }

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }
}
