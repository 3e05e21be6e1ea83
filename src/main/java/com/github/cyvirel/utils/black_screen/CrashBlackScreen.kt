/*
 * Installs a process-wide handler for uncaught exceptions that shows a crash screen and queues a
 * crash report instead of the normal crash. init saves the previously installed handler, then
 * handles each uncaught throwable in one of two ways. If a stack frame belongs to an excluded
 * class, it passes the throwable back to that saved handler. Otherwise it builds a one-line trace
 * and a full trace with the two extension functions, enqueues CrashService through WorkManager,
 * starts CrashActivity and ends the process. If init is called a second time, the new handler
 * wraps the one installed by the first call.
 */
package com.github.cyvirel.utils.black_screen

import app.hooks.Logger2
import crash.CrashActivity
import android.app.Application
import android.content.Intent
import androidx.annotation.Keep
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

@Keep
object CrashBlackScreen {
    /**
     * Writes the same text printStackTrace would print, causes included, into a string; any
     * failure while writing returns an empty string instead of throwing out of the crash handler.
     */
    fun Throwable.getFullStackTrace(): String {
        return try {
            StringWriter().use { sw ->
                PrintWriter(sw).use {
                    printStackTrace(it)
                    sw.toString()
                }
            }
        } catch (t: Throwable) {
            ""
        }
    }

    fun Throwable.getShortenedStackTrace(maxLines: Int = 1): String {
        return try {
            StringWriter().use { sw ->
                PrintWriter(sw).use {
                    printStackTrace(it)
                    // Trimming removes the trailing newline, so lineSequence yields no empty last
                    // line; with maxLines = 1 a trace starting "java.lang.IllegalStateException:
                    // boom" becomes just that line.
                    val stackTrace = sw.toString().trim()
                    stackTrace.lineSequence()
                        .take(maxLines)
                        .joinToString("\n")
                }
            }
        } catch (t: Throwable) {
            ""
        }
    }

    fun init(
        application: Application,
        noRunActivity: List<Class<*>> = emptyList()
    ) {
        val context = application.applicationContext

        // Enable Crashlytics data collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Read before the new handler is set, so it holds the earlier handler or null, and the
        // fallbacks below never call back into this lambda.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                // If any stack frame belongs to an excluded class, let the default handler deal with it
                val stackTrace = throwable.stackTrace
                for (element in stackTrace) {
                    val className = element.className
                    for (excludedClass in noRunActivity) {
                        // This is a substring test, so an excluded com.x.Foo also matches frames
                        // of com.x.Foo$1 and com.x.FooBar.
                        if (className.contains(excludedClass.name)) {
                            // This is an excluded crash, let it behave normally
                            defaultHandler?.uncaughtException(thread, throwable)
                            return@setDefaultUncaughtExceptionHandler
                        }
                    }
                }

                // Prepare crash data
                val shortenedTrace = throwable.getShortenedStackTrace(maxLines = 1)
                val exceptionClassName = throwable.javaClass.name
                val fullStackTrace = throwable.getFullStackTrace()

                val inputData = workDataOf(
                    "exception_message" to shortenedTrace,
                    "exception_class_name" to exceptionClassName,
                    "full_stack_trace" to fullStackTrace
                )

                // Send crash report via WorkManager
                val constraints = androidx.work.Constraints.Builder()
                    .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                    .build()

                val workRequest = OneTimeWorkRequestBuilder<CrashService>()
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .build()
                try {
                    // REPLACE under one fixed name keeps at most one report queued, and a later
                    // crash replaces an earlier report that has not finished; the CONNECTED
                    // constraint holds the work until a network is available.
                    WorkManager.getInstance(context).enqueueUniqueWork("crash_report_work", androidx.work.ExistingWorkPolicy.REPLACE, workRequest)
                    Logger2.info("ADH_CrashBlackScreen", "Crash report work scheduled via WorkManager")
                } catch (e: Exception) {
                    Logger2.error("ADH_CrashBlackScreen", "Failed to schedule crash work: ${e.message}")
                }

                val intent = Intent(context, CrashActivity::class.java).apply {
                    // NEW_TASK is needed because the start comes from the application context
                    // rather than an activity; CLEAR_TASK removes the task's existing activities
                    // so the crash screen stands alone.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    putExtra("exception_message", shortenedTrace)
                }

                context.startActivity(intent)

                // Wait briefly, then kill the process
                try { Thread.sleep(2000) } catch (e: InterruptedException) {}
                // The 2000 ms sleep gives the activity start and the enqueue time to take effect
                // before this process is killed; exitProcess(10) runs only if the kill has not
                // already ended it.
                android.os.Process.killProcess(android.os.Process.myPid())
                exitProcess(10)

            } catch (e: Exception) {
                // If our handler fails, pass to default.
                defaultHandler?.uncaughtException(thread, throwable)
            }
        }
    }
}
