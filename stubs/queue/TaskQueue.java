// Stand-in for ML Kit's TaskQueue: runs submitted tasks one after another, each on the executor it came with.
package queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Each task's finally block starts the next queued one, so tasks never overlap; an empty poll
 * clears running.
 */
public class TaskQueue {
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private boolean running;

    public void submit(Runnable task, Executor executor) {
        synchronized (pending) {
            pending.add(new Object[] {task, executor});
            if (running) return;
            running = true;
        }
        runNext();
    }

    private void runNext() {
        Object[] next;
        synchronized (pending) {
            next = pending.poll();
            if (next == null) {
                running = false;
                return;
            }
        }
        Runnable task = (Runnable) next[0];
        ((Executor) next[1]).execute(() -> {
            try {
                task.run();
            } finally {
                runNext();
            }
        });
    }
}
