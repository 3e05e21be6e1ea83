/*
 * Static pass-throughs to Android job, locale and span APIs, each forwarding its arguments to a
 * single framework call. There is also a helper that shuts down a TaskExecutor and blocks until it
 * has terminated. The class keeps no state, so its methods can be called in any order.
 */
package app.hooks;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import app.concurrent.TaskExecutor;

import java.util.Locale;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class AndroidCompat {

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static LocaleList createLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static Locale getDisplayLocale() {
        // Reads the default locale for the DISPLAY category, which can differ from the locale
        // Locale.getDefault() returns without a category.
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        // Index 0 is the list's top-priority locale.
        return localeList.get(0);
    }

    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        // The argument order is swapped, so the LocaleList's equals decides the result: a null obj
        // gives false, while a null localeList throws NullPointerException.
        return localeList.equals(obj);
    }

    public static void noOp() {
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void shutdownAndAwait(TaskExecutor executorService) {
        // Above API level 23 the common pool is left running
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            // If the executor has already terminated, nothing is shut down or awaited.
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination is confirmed; the loop has no overall
                // timeout.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow once and waiting goes on;
                        // later interrupts are swallowed until the executor terminates.
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt flag that the thrown InterruptedException cleared, so
                // callers can still see that the thread was interrupted.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }
}
