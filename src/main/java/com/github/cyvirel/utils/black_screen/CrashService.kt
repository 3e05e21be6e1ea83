/*
 * Runs as the WorkManager job queued by CrashBlackScreen.init. It rebuilds a RuntimeException from
 * the three input strings, records it in Crashlytics as a non-fatal exception and then asks
 * Crashlytics to upload pending reports.
 */
package com.github.cyvirel.utils.black_screen

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import android.content.Context
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.tasks.await
import app.hooks.Logger2

class CrashService(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val exceptionMessage = inputData.getString("exception_message")
            val exceptionClassName = inputData.getString("exception_class_name")
            val fullStackTrace = inputData.getString("full_stack_trace")

            Logger2.info("ADH_CrashService", "Sending crash report via WorkManager...")

            // The first matching case wins; with a full trace the message is the class name, the
            // first trace line, a blank line and the full trace, and a missing class name prints
            // as "null".
            val exceptionToLog = when {
                fullStackTrace != null -> {
                    RuntimeException("$exceptionClassName: $exceptionMessage\n\n$fullStackTrace")
                }
                exceptionMessage != null -> {
                    RuntimeException("$exceptionClassName: $exceptionMessage")
                }
                else -> {
                    RuntimeException("Unknown crash occurred")
                }
            }

            FirebaseCrashlytics.getInstance().recordException(exceptionToLog)
            FirebaseCrashlytics.getInstance().sendUnsentReports()

            // Send again if reports are still pending
            val hasUnsentReports = FirebaseCrashlytics.getInstance().checkForUnsentReports().await()
            if (hasUnsentReports) {
                FirebaseCrashlytics.getInstance().sendUnsentReports()
            }

            Logger2.info("ADH_CrashService", "Crash report sent successfully")
            Result.success()
        } catch (e: Exception) {
            Logger2.error("ADH_CrashService", "Failed to send crash report: ${e.message}")
            // Failure ends this work with no retry, so WorkManager does not attempt an unsent
            // report again.
            Result.failure()
        }
    }
}
