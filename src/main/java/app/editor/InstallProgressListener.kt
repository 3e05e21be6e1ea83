/*
 * Turns install session updates for the "dynamic_feature" module into UI progress, milestone
 * events and final outcomes. Each update first forwards a percentage for statuses 1, 2, 4 and 8,
 * and then handles milestones, success, failure, cancellation or confirmation by status. The
 * terminal branches call DynamicInstallHelper.releaseSession with the flag and ref it shares with
 * InstallFailureListener, and they drop the session's entry from sessionPercents.
 */
package app.editor

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.widget.Toast
import app.install.InstallManager
import app.install.InstallSessionState
import com.obverex.photoeditor.apps.R
import kotlin.jvm.internal.Ref

class InstallProgressListener(
    val manager: InstallManager,
    val callbacks: InstallCallbacks?,
    val activity: Activity,
    val moduleId: String,
    val installedFlag: Ref.BooleanRef,
    val resultRef: Ref.ObjectRef<*>,
) {
    /**
     * Throws ClassCastException if the state is not an InstallSessionState.
     */
    fun onStateUpdate(state: Any?) {
        val sessionState = state as InstallSessionState
        val percents = DynamicInstallHelper.sessionPercents
        val soFar = sessionState.bytesDownloaded
        val total = sessionState.totalBytesToDownload
        val status = sessionState.status
        val sessionId = sessionState.sessionId
        val names = sessionState.moduleNames ?: emptyList()
        // Updates whose module list lacks "dynamic_feature" are ignored entirely. A null list
        // counts as empty.
        if ("dynamic_feature" in names) {
            fun emitProgress(
                soFar: Long,
                total: Long
            ) {
                if (total > 0) {
                    // A total of zero or less is skipped, which avoids dividing by zero. Example:
                    // soFar 30 and total 120 gives 3000 / 120 = 25. coerceIn keeps the value
                    // within 0..100 if soFar exceeds total.
                    val pct = ((soFar * 100L) / total).toInt().coerceIn(0, 100)
                    callbacks?.onProgress(pct)
                }
            }

            when (status) {
                1, 2, 4, 8 -> emitProgress(soFar, total)
            }

            val module = moduleId
            fun releaseAndNotifyFailure(sessionId: Int, errorCode: Int) {
                DynamicInstallHelper.releaseSession(installedFlag, resultRef, manager)
                percents.remove(sessionId)
                // status is read from the enclosing update, so 7 logs a canceled event and 6 logs
                // a failed event through the same helper.
                val name = when (status) {
                    7 -> "df_editor_install_canceled"
                    else -> "df_editor_install_failed"
                }

                DynamicInstallHelper.logEvent(
                    Bundle().apply {
                        putString("module_id", module)
                        putInt("session_id", sessionId)
                        putInt("error_code", errorCode)
                    }, name
                )

                callbacks?.onFailedOrCanceled()
            }

            when (status) {
                // Log each progress milestone at most once per session
                2, 4 -> {
                    if (total > 0) {
                        val pct = ((soFar * 100L) / total).toInt().coerceIn(0, 100)
                        // Rounds down to the nearest step. Example: 83 percent becomes bucket 75
                        // and 99 becomes 90.
                        val bucket = when {
                            pct >= 100 -> 100
                            pct >= 90  -> 90
                            pct >= 75  -> 75
                            pct >= 50  -> 50
                            pct >= 25  -> 25
                            else       -> 0
                        }

                        val lastSentPct = percents[sessionId]
                        // A bucket is logged only when it is higher than the last one logged for
                        // this session. Example: the first update at 10 percent logs 0, a later 60
                        // percent logs 50, and a repeat at 55 percent logs nothing.
                        if ((lastSentPct == null || bucket > lastSentPct) && bucket in DynamicInstallHelper.progressSteps) {
                            percents[sessionId] = bucket

                            DynamicInstallHelper.logEvent(
                                Bundle().apply {
                                    putString("module_id", module)
                                    putInt("session_id", sessionId)
                                    putInt("percent", bucket)
                                }, "df_editor_install_progress"
                            )
                        }
                    }
                }

                // Installed
                5 -> {
                    DynamicInstallHelper.releaseSession(installedFlag, resultRef, manager)
                    // Removing the entry stops the map from keeping finished sessions, and a later
                    // session with the same id starts from no logged bucket.
                    percents.remove(sessionId)

                    DynamicInstallHelper.logEvent(
                        Bundle().apply {
                            putString("module_id", module)
                            putInt("session_id", sessionId)
                        }, "df_editor_install_success"
                    )

                    activity.let {
                        Toast.makeText(
                            it,
                            it.applicationContext.getString(R.string.feature_ready_let_s_continue_creating),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // onInstalled runs after the session is released and the toast is shown.
                    callbacks?.onInstalled()
                }

                // Failed
                6 -> {
                    // Failed and canceled share one path. Only the logged event name differs.
                    releaseAndNotifyFailure(
                        sessionId,
                        sessionState.errorCode
                    )
                }

                // Canceled
                7 -> {
                    releaseAndNotifyFailure(
                        sessionId,
                        sessionState.errorCode
                    )
                }

                // Needs user confirmation
                8 -> {
                    // Status 8 also went through emitProgress above, so the UI gets a percentage
                    // before the confirmation dialog opens.
                    DynamicInstallHelper.logEvent(
                        Bundle().apply {
                            putString("module_id", module)
                            putInt("session_id", sessionId)
                        }, "df_editor_install_confirm"
                    )

                    try {
                        // If the confirmation dialog cannot start, the session is released and
                        // onFailedOrCanceled is called.
                        manager.startConfirmationDialog(sessionState, activity)
                    } catch (e: IntentSender.SendIntentException) {
                        // Both catch branches do the same thing, so any failure to start the
                        // dialog ends the session as failed.
                        DynamicInstallHelper.releaseSession(installedFlag, resultRef, manager)
                        callbacks?.onFailedOrCanceled()
                    } catch (e: Throwable) {
                        DynamicInstallHelper.releaseSession(installedFlag, resultRef, manager)
                        callbacks?.onFailedOrCanceled()
                    }
                }

                else -> Unit
            }
        }
    }
}
