/*
 * ThreadFactory that wraps each runnable in a PriorityRunnable, gets the thread from the given
 * PlainThreadFactory, and names it with a fixed prefix, this factory's name and a running number.
 */
package executor;

import runnables.PriorityRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final String name;
   public final boolean daemon;
   public final PlainThreadFactory factory;
   /**
    * Numbers start at 0 and go up by one per thread. The atomic counter keeps concurrent calls
    * from receiving the same number.
    */
   public final AtomicInteger threadCount = new AtomicInteger();
   public final ThreadPolicy policy;

   public NamedThreadFactory(PlainThreadFactory factory, String name, boolean daemon) {
      this.name = name;
      this.factory = factory;
      this.policy = ThreadPolicy.DEFAULT;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      runnable = new PriorityRunnable(this, false, runnable, 25);
      Thread thread = this.factory.newThread(runnable);
      // The first three threads end in -thread-0, -thread-1 and -thread-2.
      thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
      return thread;
   }
}
