/*
 * Checks that the app-open ad appears on the first return to Main in a process and never on a
 * later return. The test starts the process-lifecycle provider, prepares the host and a fresh
 * process, initialises Firebase and allows ads, then leaves and returns to Main twice.
 * appOpenAdShowing finds the ad by its APP_OPEN text.
 */
package com.obverex.photoeditor.apps

import android.app.AlertDialog
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.preference.defaults.AppHolder
import com.google.firebase.FirebaseApp
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The app-open ad on a return to the app: its own JVM, as the process lifecycle is one per process. */
@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {

    /**
     * Only a dialog that is showing and is not an AlertDialog counts, so alert-style dialogs never
     * read as the ad. The nested texts walks the decor view depth first and collects the text of
     * every TextView.
     */
    private fun appOpenAdShowing(): Boolean {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !is AlertDialog && it.isShowing } ?: return false
        fun texts(v: View): List<CharSequence> = if (v is TextView) listOf(v.text)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        return texts(dialog.window!!.decorView).any { it.contains("APP_OPEN") }
    }

    @Test
    fun returningToTheAppShowsTheAppOpenAdOncePerProcess() {
        // The manifest's process-lifecycle provider, which a device starts with the process (Robolectric starts none).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        TestHost.prepare()
        freshProcess()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        AppHolder.put(true, "is_can_request_ads")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleWithThreads(3000)
        assertFalse(appOpenAdShowing())
        fun leaveAndReturn() {
            main.pause().stop()
            idleWithThreads(1000)
            main.start().resume()
            idleWithThreads(500)
        }
        leaveAndReturn()
        assertTrue(appOpenAdShowing())
        // The first ad must close before the second return, or the final assertion would still see
        // it.
        AiScreens.waitFor { !appOpenAdShowing() }
        leaveAndReturn()
        assertFalse(appOpenAdShowing())
    }
}
