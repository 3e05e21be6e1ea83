/*
 * Base type that carries one IndexedItems state, fixed when constructed.
 */
package app.ui.systembars;

import model.IndexedItems;

public abstract class BaseStateHolder {

    public final IndexedItems state;

    public BaseStateHolder(IndexedItems state) {
        this.state = state;
    }
}
