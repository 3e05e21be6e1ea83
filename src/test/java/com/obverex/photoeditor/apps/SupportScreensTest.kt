/*
 * Checks the app's support pieces under Robolectric, each on its own: the crash handler and crash
 * screen, the debug panel, the permission helper activity, crop geometry, the shimmer button, and
 * the history database update after a backend run. The crash tests install a recording default
 * handler before CrashBlackScreen.init, so the app's handler sits in front of it. Anything the
 * app's handler passes on lands in a list the test can inspect, and restoreHandler puts the JVM's
 * handler back after each test. Where work runs on other threads, tests pump the main looper by
 * hand and poll with short sleeps.
 */
package com.obverex.photoeditor.apps

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import analytics.Analytics
import androidx.work.WorkManager
import app.core.OutputRepository
import app.lifecycle.ActivityTracker
import app.model.UpdateParams
import app.permission.PermissionRequest
import app.util.SdkHelper
import com.github.cyvirel.base.component.ShimmerButton
import com.github.cyvirel.utils.black_screen.CrashBlackScreen
import com.github.cyvirel.utils.debug.DebugActivity
import com.github.permission.common.CommonPermissionActivity
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.obverex.photoeditor.apps.view.CropImageView
import crash.CrashActivity
import crop.AspectRatio
import debugpanel.DebugAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SupportScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when JUnit creates the instance for a test method, so it is the handler from before
     * that test changed anything.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    /** The app's handler behind a recording default one (installed first, as the system's would be). */
    private fun crashHandler(noRunActivity: List<Class<*>>, passedOn: MutableList<Throwable>): Thread.UncaughtExceptionHandler {
        // Installed first, so init finds it as the existing default and can pass excluded crashes
        // on to it.
        Thread.setDefaultUncaughtExceptionHandler { _, t -> passedOn.add(t) }
        CrashBlackScreen.init(app, noRunActivity)
        // The handler init has just installed in place of the recording one.
        return Thread.getDefaultUncaughtExceptionHandler()!!
    }

    @Test
    @Suppress("DEPRECATION", "removal")
    fun crashOpensCrashScreenAndQueuesItsReport() {
        val passedOn = mutableListOf<Throwable>()
        val handler = crashHandler(emptyList(), passedOn)
        // The handler ends the process after opening the screen; here the exit is refused, so the JVM lives on.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        } finally {
            // Removed in finally even if the handler throws, so later tests can exit normally.
            System.setSecurityManager(null)
        }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, started.component!!.className)
        // The extra holds Throwable.toString(), that is, the class name, a colon and the message.
        assertEquals("java.lang.IllegalStateException: boom", started.getStringExtra("exception_message"))
        val crashScreen = Robolectric.buildActivity(CrashActivity::class.java, started).setup().get()
        assertTrue(viewTexts(crashScreen.window.decorView).contains("java.lang.IllegalStateException: boom"))
        // The report is queued as unique work under this name, and exactly one entry must exist.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("crash_report_work").get(5, TimeUnit.SECONDS)
        assertEquals(1, work.size)
    }

    @Test
    fun crashInAnExcludedClassGoesToTheDefaultHandler() {
        val passedOn = mutableListOf<Throwable>()
        val handler = crashHandler(listOf(SplashActivity::class.java), passedOn)
        val crash = RuntimeException("excluded").apply {
            // The top frame is an inner class of SplashActivity ("$1"), so a class nested in an
            // excluded activity must count as excluded.
            stackTrace = arrayOf(StackTraceElement(SplashActivity::class.java.name + "\$1", "run", "SplashActivity.kt", 1))
        }
        handler.uncaughtException(Thread.currentThread(), crash)
        // The same exception object reaches the recording handler exactly once, and no crash
        // screen is started.
        assertSame(crash, passedOn.single())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun debugPanelListsAnEventTheAppLoggedOnlyInDebuggableBuilds() {
        // Logged before the panel opens, so the panel has an app event to list.
        Analytics.logEvent(app, "debug_panel_probe")
        // Without the debuggable flag the panel finishes at once.
        assertTrue(Robolectric.buildActivity(DebugActivity::class.java).setup().get().isFinishing)

        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // The splash sets up the ad SDK and, in a debuggable build, the panel's AppLovin debugger; then it moves on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Polls up to 200 times in 100 ms steps, at most 20 simulated seconds, and stops stepping
        // once the splash finishes.
        repeat(200) { if (!splash.isFinishing) idleWithThreads(100) }
        assertTrue(splash.isFinishing)
        val panel = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        assertFalse(panel.isFinishing)
        assertTrue((panel.binding.recyclerView.adapter as DebugAdapter).items.any { it.key == "debug_panel_probe" })
        panel.binding.btnApplovinDebugger.performClick()
        val debugger = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        // ActivityTracker maps the dialog's context back to an activity, which must be the panel
        // itself.
        assertTrue("the debugger shows over the panel", debugger.isShowing && ActivityTracker.findActivity(debugger.context) === panel)
    }

    @Test
    fun permissionAskedAndGrantedThroughTheHelper() {
        // Only created, because the request needs an activity to launch from and nothing on
        // screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        var result: Boolean? = null
        // The callback stores the outcome, so null means it never ran.
        PermissionRequest(splash) { result = it }.launch()
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(CommonPermissionActivity::class.java.name, ask.component!!.className)
        val helper = Robolectric.buildActivity(CommonPermissionActivity::class.java, ask).setup().get()
        val request = shadowOf(helper).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // The grant is recorded in the shadow first, then delivered as the system would, through
        // onRequestPermissionsResult.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        helper.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Runs the posted work that delivers the result to the callback and finishes the helper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, result)
        assertTrue(helper.isFinishing)
    }

    @Test
    fun cropKeepsTheRatioInsideTheImageAndCapsTheOutputAt2048() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = CropImageView(screen, null)
        view.setImageBitmap(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888))
        screen.setContentView(view, android.view.ViewGroup.LayoutParams(1080, 1920))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1080, view.width)
        // The 4000x3000 bitmap fits the 1080-wide view at 1080x810, centred vertically: (1920 −
        // 810) / 2 = 555.
        view.aspectRatio = AspectRatio.RATIO_4_5
        // The image is drawn 1080x810 from y = 555; a 4:5 crop fills 85 % of that height.
        assertEquals(810f * 0.85f, view.cropRect.height(), 0.5f)
        assertEquals(view.cropRect.height() * 4 / 5, view.cropRect.width(), 0.5f)
        assertTrue(view.cropRect.top >= 555f && view.cropRect.bottom <= 1365f)
        val cropped = view.getCroppedImage()!!
        // 2040x2550 in the bitmap, scaled down so its longer side is 2048.
        assertEquals(2048, cropped.height)
        assertEquals(1638f, cropped.width.toFloat(), 2f)
        // The top-left corner dragged far out: the crop grows only as far as the image holds it at 4:5.
        val corner = android.graphics.PointF(view.cropRect.left, view.cropRect.top)
        // A press on the corner, then a move and release 900 px up and left; obtain takes down
        // time, event time, action, x, y and meta state.
        for ((action, by) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -900f, MotionEvent.ACTION_UP to -900f)) {
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, corner.x + by, corner.y + by, 0))
        }
        // The crop grows to the full image height of 810, and 810 × 4 / 5 = 648 wide.
        assertEquals(810f, view.cropRect.height(), 0.5f)
        assertEquals(648f, view.cropRect.width(), 0.5f)

        view.aspectRatio = AspectRatio.RATIO_2_1
        val wide = view.getCroppedImage()!!
        // At 2:1 the longer side is again capped at 2048, so the height is 1024.
        assertEquals(2048, wide.width)
        assertEquals(1024f, wide.height.toFloat(), 1f)
    }

    @Test
    fun shimmerButtonTakesADurationOfZero() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shimmering, "true")
            .addAttribute(R.attr.shimmer_duration, "0")
            .build()
        val button = ShimmerButton(app, attrs)
        button.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        button.layout(0, 0, 600, 150)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRunTheBackendAcceptedIsMarkedCompletedInTheHistoryDatabase() = kotlinx.coroutines.runBlocking {
        // As UploadApiClient records the run the backend accepted, with the picked image it ran on.
        OutputRepository(app).updateOutputWithItems(UpdateParams("run-7", listOf("http://backend/outputs/run-7.zip"), "/picked/room.jpg"))
        val dao = com.github.cyvirel.image.core.data.database.IBHistoryDatabase.getInstance(app).historyDao()
        assertEquals("processing", dao.findRecordSuspend("run-7")!!.status)
        // The push service unzipped the result: the run's files replace the storage, the push response is kept.
        val dir = java.io.File(app.cacheDir, "run-7").apply { mkdirs(); java.io.File(this, "result.png").writeText("png") }
        // Inside apply, app and the other names resolve to ResponseData's fields, not to the
        // test's app property.
        val push = response.ResponseData().apply { app = "artme"; runId = "run-7"; result = "http://backend/outputs/run-7.zip" }
        // Created only to supply a Service context to uploadDirectory.
        val service = Robolectric.buildService(com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService::class.java).create().get()
        SdkHelper.uploadDirectory(SdkHelper.instance, dir.path, service, push)
        var row = dao.findRecordSuspend("run-7")!!
        // The update completes asynchronously, so the row is re-read every 100 ms, for at most 50
        // tries (about 5 s).
        for (i in 0 until 50) if (row.status != "completed") { Thread.sleep(100); row = dao.findRecordSuspend("run-7")!! }
        assertEquals("completed", row.status)
        // The zip URL stored earlier is replaced by the absolute path of the one unzipped file.
        assertEquals(listOf(java.io.File(dir, "result.png").absolutePath), row.items)
        // type still holds the picked image path, and options carries the push response's app.
        assertEquals("/picked/room.jpg", row.type)
        assertEquals("artme", row.options!!.app)
        // Only the run named in the push is touched.
        assertNull(dao.findRecordSuspend("run-8"))
    }

    /**
     * Collects text depth-first, so TextView subclasses such as buttons count; any other leaf view
     * gives nothing.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
