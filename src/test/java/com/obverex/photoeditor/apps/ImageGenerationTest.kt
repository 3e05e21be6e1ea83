package com.obverex.photoeditor.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import app.adapters.VideoStyleViewHolder
import app.imagegen.detail.ImageStatusKind
import app.preference.defaults.AppHolder
import app.preference.defaults.IntDefault
import app.preference.defaults.PreferenceType
import com.github.cyvirel.image.core.util.DownloadWorker
import com.github.cyvirel.image.core.listener.ImageBackendListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.shadows.ShadowToast
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImageGenerationTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open(menu: MENU): ImageGenerationFragment {
        TestHost.prepare()
        app.getSharedPreferences("app_stages", Context.MODE_PRIVATE).edit().putInt("ONBOARDING_FINISH", 1).commit()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("onboarding_last_shown_time", System.currentTimeMillis()).commit()
        AppHolder.put(true, "is_can_request_ads") // the consent the splash obtained
        FirebaseMessaging.getInstance().token // and the messaging token it asked for
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        HomeItems.startModule(main.getNavController(), menu)
        idle(1000)
        val host = main.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as ImageGenerationFragment
    }

    @Test
    fun unknownModuleGoesBackWithNotFound() {
        TestHost.prepare()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("onboarding_last_shown_time", System.currentTimeMillis()).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        main.getNavController().navigate(R.id.imageGenerationFragment, bundleOf("module_name" to "nope"))
        idle(1000)
        assertEquals(app.getString(R.string.app_module_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(main.getNavController().currentDestination!!.id != R.id.imageGenerationFragment)
    }

    @Test
    fun freeUseCounterStopsAtZero() {
        val fragment = open(MENU.ANIMATE_MY_PHOTO)
        AppHolder.put(0, "counter_value")
        fragment.startProcessing(true)
        assertEquals(0, AppHolder.get("counter_value", IntDefault(5), PreferenceType.DEFAULT))
    }

    @Test
    fun unzipSkipsEntriesOutsideItsFolder() {
        val zip = File(app.cacheDir, "r.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("../escape.txt", "inside.txt")) {
                out.putNextEntry(ZipEntry(name)); out.write(1); out.closeEntry()
            }
        }
        val dest = File(app.cacheDir, "out").apply { mkdirs() }
        DownloadWorker.unzip(zip.path, dest.path)
        assertTrue(File(dest, "inside.txt").isFile)
        assertFalse(File(app.cacheDir, "escape.txt").exists())
    }

}
