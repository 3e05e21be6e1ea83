/*
 * Checks the launcher path: the application is a CartoonifyApp, the package's launch intent names
 * SplashActivity, and that activity, built from the intent, shows a SplashProgressBar.
 */
package com.obverex.photoeditor.apps

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.obverex.photoeditor.apps.view.SplashProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIntentOpensSplashWithItsProgressBar() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CartoonifyApp)
        // The !! fails the test if the package has no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertNotNull(splash.findViewById<SplashProgressBar>(R.id.progress_bar))
    }
}
