/*
 * Handles a module install that fails to start. It releases the shared session state, logs a
 * start-failed event, shows a toast and tells the callbacks. It shares installedFlag and resultRef
 * with InstallProgressListener, so whichever side ends the session first does the unregistering.
 */
package app.editor

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import app.install.InstallException
import app.install.InstallManager
import com.obverex.photoeditor.apps.R
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

class InstallFailureListener(
    val manager: InstallManager,
    val callbacks: InstallCallbacks?,
    val activity: Activity,
    val moduleId: String,
    val installedFlag: Ref.BooleanRef,
    val resultRef: Ref.ObjectRef<*>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Releasing first sets the shared flag, so a later release from the progress listener
        // becomes a no-op.
        DynamicInstallHelper.releaseSession(installedFlag, resultRef, manager)
        DynamicInstallHelper.logEvent(
            Bundle().apply {
                putString("module_id", moduleId)
                putString("error", e.javaClass.simpleName)
                // Only an InstallException carries an error_code. For any other exception only the
                // class name is logged.
                if (e is InstallException) putInt(
                    "error_code",
                    e.errorCode
                )
            }, "df_editor_install_start_failed"
        )
        // Any other exception type always shows the generic download-failed string, even if it has
        // a message.
        val msg = (e as? InstallException)?.localizedMessage ?: activity.getString(R.string.photo_editor_download_failed)
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        callbacks?.onFailedOrCanceled()
    }
}
