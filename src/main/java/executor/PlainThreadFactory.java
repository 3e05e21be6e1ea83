/*
 * Creates each thread as a ManagedThread that runs the given runnable, with no naming or wrapping.
 */
package executor;

import threads.ManagedThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new ManagedThread(runnable);
    }
}
