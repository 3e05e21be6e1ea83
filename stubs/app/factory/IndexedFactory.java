// Stand-in for Glide's merged pool factories: kind 8 makes the engine's LockedResource.
package app.factory;

import app.engine.LockedResource;
import factorypools.Factory;

public final class IndexedFactory implements Factory {
    private final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind == 8) return new LockedResource();
        throw new IllegalArgumentException("No pooled type for kind " + kind);
    }
}
