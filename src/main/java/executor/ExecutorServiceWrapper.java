/*
 * ExecutorService that passes every call straight to the ThreadPoolExecutor it holds. Task
 * submission, bulk invocation, shutdown and termination all behave exactly like the wrapped pool.
 * The only exception is close, which goes through ExecutorUtils with the wrapper itself, so
 * closing uses this object's own shutdown and await methods.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrency.ExecutorUtils;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
   /**
    * Ten seconds converted to milliseconds, which is 10000.
    */
   public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
   /**
    * Volatile and static, so writes are seen across threads and shared by all instances.
    */
   public static volatile int counter;
   public final ThreadPoolExecutor executor;

   public ExecutorServiceWrapper(ThreadPoolExecutor executor) {
      this.executor = executor;
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      // Returns false if the timeout passes before the pool has terminated.
      return this.executor.awaitTermination(timeout, unit);
   }

   @Override
   public final void close() {
      ExecutorUtils.close(this);
   }

   @Override
   public final void execute(Runnable command) {
      this.executor.execute(command);
   }

   @Override
   public final List invokeAll(Collection tasks) throws InterruptedException {
      // Blocks until every task has finished. The returned futures follow the order of the
      // collection.
      return this.executor.invokeAll(tasks);
   }

   @Override
   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      // Tasks that have not finished when the timeout runs out are cancelled before the list is
      // returned.
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      // Returns the result of one task that completed normally, and throws ExecutionException if
      // none did.
      return this.executor.invokeAny(tasks);
   }

   @Override
   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }

   @Override
   public final boolean isShutdown() {
      return this.executor.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.executor.isTerminated();
   }

   @Override
   public final void shutdown() {
      // Queued tasks still run, but new submissions are rejected.
      this.executor.shutdown();
   }

   @Override
   public final List shutdownNow() {
      // Returns the tasks that were queued but never started.
      return this.executor.shutdownNow();
   }

   @Override
   public final Future submit(Runnable task) {
      return this.executor.submit(task);
   }

   @Override
   public final Future submit(Callable task) {
      return this.executor.submit(task);
   }

   @Override
   public final String toString() {
      // Shows the pool's own description, including its state and counts.
      return this.executor.toString();
   }

   @Override
   public final Future submit(Runnable task, Object result) {
      // On success, the future yields the given result instead of null.
      return this.executor.submit(task, result);
   }
}
