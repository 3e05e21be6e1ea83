/*
 * Abstract callback that takes one item together with a Continuation2.
 */
package app.sequence;

import continuation.Continuation2;

public abstract class ItemVisitor {
    public abstract void accept(Object item, Continuation2 continuation);
}
