// Stand-in for Glide's FactoryPools.threadSafe: a pool of up to size instances that the factory makes on demand
// (the repo's NotificationScheduler in its pool role).
package app.pool;

import app.notify.NotificationScheduler;
import factorypools.Factory;
import pools.SimplePool;

public final class Pools {
    private Pools() {
    }

    public static NotificationScheduler create(int size, Factory factory) {
        return new NotificationScheduler(new SimplePool(size), factory, instance -> {
        });
    }
}
