// Stand-in for ML Kit's ModelResource as its detectors pin it: runAfterLoad loads the model once (on the queue)
// and then runs the given call, unless its token was cancelled.
package loader;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import queue.TaskQueue;
import resources.SharedResource;

public abstract class LoadableResource extends SharedResource {
    private volatile boolean loaded;

    public Task runAfterLoad(Executor executor, Callable call, CancellationToken token) {
        TaskCompletionSource source = new TaskCompletionSource<>(token);
        ((TaskQueue) taskQueue).submit(() -> {
            if (token.isCancellationRequested()) {
                source.trySetException(new java.util.concurrent.CancellationException());
                return;
            }
            try {
                if (!loaded) {
                    load();
                    loaded = true;
                }
                source.trySetResult(call.call());
            } catch (Exception e) {
                source.trySetException(e);
            }
        }, executor);
        return source.getTask();
    }

    /** Called from the queue when the last user lets go: the model is freed and loads again on the next use. */
    public void releaseNow() {
        release();
        loaded = false;
    }
}
