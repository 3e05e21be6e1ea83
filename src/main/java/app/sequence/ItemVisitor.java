package app.sequence;

import app.continuations.Continuation2;

public abstract class ItemVisitor {
    public abstract void accept(Object item, Continuation2 continuation);
}
