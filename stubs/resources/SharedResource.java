// Stand-in for ML Kit's ModelResource: a model that several users share, counted in refCount; its load and
// release tasks run in order through taskQueue.
package resources;

import java.util.concurrent.atomic.AtomicInteger;

import queue.TaskQueue;

public abstract class SharedResource {
    public final Object refCount = new AtomicInteger(0);
    public final Object taskQueue = new TaskQueue();

    /** Loads the model; runs on the queue before the first use. */
    public abstract void load() throws Exception;

    /** Frees the model once no user holds it. */
    public abstract void release();
}
