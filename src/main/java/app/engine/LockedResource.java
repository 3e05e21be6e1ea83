/*
 * Wraps another LambdaCallback so that its release can be held back while the wrapper is locked.
 * The synchronized recycle() and unlock() share the locked and recycled flags. A recycle request
 * made while locked is only recorded, and the later unlock() carries it out. Releasing recycles
 * the wrapped resource and returns this wrapper to the shared static pool.
 */
package app.engine;

import app.factory.IndexedFactory;
import app.notify.NotificationScheduler;
import app.pool.Poolable;
import app.pool.Pools;
import app.pool.StateVerifier;

public final class LockedResource implements LambdaCallback, Poolable {
    public static final NotificationScheduler pool = Pools.create(20, new IndexedFactory(8));
    public final StateVerifier stateVerifier = new StateVerifier();
    /**
     * While true, recycle() only sets recycled and leaves the wrapped resource in place.
     */
    public boolean locked;
    public LambdaCallback resource;
    public boolean recycled;

    @Override // app.pool.Poolable
    public final StateVerifier getStateVerifier() {
        return this.stateVerifier;
    }

    @Override // app.engine.LambdaCallback
    public final synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.recycled = true;
        if (!this.locked) {
            this.resource.recycle();
            // After release, resource is null, so get, getSize and getResourceClass must not be
            // called until a new resource is set.
            this.resource = null;
            pool.release(this);
        }
    }

    @Override // app.engine.LambdaCallback
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override // app.engine.LambdaCallback
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    public final synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.locked) {
            this.locked = false;
            if (this.recycled) {
                recycle();
                return;
            }
            return;
        }
        // Calling unlock() a second time without the lock being set again ends here.
        throw new IllegalStateException("Already unlocked");
    }

    @Override // app.engine.LambdaCallback
    public final Object get() {
        return this.resource.get();
    }
}
