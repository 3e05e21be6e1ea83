/*
 * Base for ML Kit vision detectors that share a reference-counted model resource. The constructor
 * takes a reference on the resource and schedules LoggerGetter to run after the resource loads on
 * the given executor. That task can be cancelled through this instance's token, and its failures
 * are logged through ModelPreloadRegistrar. close is also bound to the lifecycle ON_DESTROY event
 * and acts only once: it cancels the token, requires the reference count to still be above zero,
 * and submits a PriorityRunnable to the resource's task queue on the same executor.
 */
package app.theme;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import loader.LoadableResource;

import queue.TaskQueue;

import resources.SharedResource;

import runnables.PriorityRunnable;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");
    public final SharedResource modelResource;

    public final CancellationTokenSource cancellationTokenSource;
    public final Executor executor;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public MobileVisionBase(LoadableResource modelResource, Executor executor) {
        this.modelResource = modelResource;
        cancellationTokenSource = new CancellationTokenSource();
        this.executor = executor;
        ((AtomicInteger) modelResource.refCount).incrementAndGet();
        Task updateTask = modelResource.runAfterLoad(executor, LoggerGetter.INSTANCE, cancellationTokenSource.getToken());
        updateTask.addOnFailureListener(ModelPreloadRegistrar.failureListener);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @KeepForSdk
    public synchronized void close() {
        AtomicBoolean atomicBoolean = closed;

        // getAndSet makes every close after the first a no-op, whether called directly or from
        // ON_DESTROY.
        if (atomicBoolean.getAndSet(true)) {
            return;
        }

        // Cancelling first stops the post-load task from the constructor if it is still pending.
        cancellationTokenSource.cancel();
        SharedResource resource = modelResource;
        Executor executor = this.executor;
        boolean hasReferences = ((AtomicInteger) resource.refCount).get() > 0;

        // Throws IllegalStateException if no references remain.
        Preconditions.checkState(hasReferences);
        TaskCompletionSource dispatchedTask = new TaskCompletionSource<>();

        // The runnable receives the resource and a completion source and runs on the same executor
        // the constructor used.
        PriorityRunnable dispatcherRunnable = new PriorityRunnable(23, resource, dispatchedTask);
        ((TaskQueue) resource.taskQueue).submit(dispatcherRunnable, executor);
        dispatchedTask.getTask();
    }
}
