// Stand-in for merged library runnables under one name: kind 25 is Glide's priority thread body (background
// priority, uncaught throwables to the factory's policy); kind 23 is ML Kit's unpin of a shared model (the
// last user releases it), which then completes the given task.
package runnables;

import android.os.Process;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

import executor.NamedThreadFactory;
import loader.LoadableResource;
import resources.SharedResource;

public final class PriorityRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object task;

    public PriorityRunnable(Object owner, boolean strictMode, Runnable task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    public PriorityRunnable(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind == 23) {
            SharedResource resource = (SharedResource) owner;
            if (((AtomicInteger) resource.refCount).decrementAndGet() == 0) {
                if (resource instanceof LoadableResource) {
                    ((LoadableResource) resource).releaseNow();
                } else {
                    resource.release();
                }
            }
            ((TaskCompletionSource) task).trySetResult(null);
            return;
        }
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        try {
            ((Runnable) task).run();
        } catch (Throwable t) {
            ((NamedThreadFactory) owner).policy.handle(t);
        }
    }
}
