/*
 * IndexedItems subclass whose shared DEFAULT instance wraps EmptyItems.EMPTY with alignment 1.
 * SystemUiStyleRunnable checks for this type before finishing a bar animation.
 */
package app.ui.systembars;

import items.EmptyItems;

import model.IndexedItems;

import java.util.List;

public final class DefaultList extends IndexedItems {

    public static final DefaultList DEFAULT;

    static {
        DEFAULT = new DefaultList(EmptyItems.EMPTY, 1);
    }

    public DefaultList(List items, int alignment) {
        super(items, alignment);
    }
}
