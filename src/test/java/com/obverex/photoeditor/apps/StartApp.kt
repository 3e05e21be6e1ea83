package com.obverex.photoeditor.apps

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.activities.OnboardingActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (not a test): boots the app under Robolectric as Android would, opens the launcher
 * activity and follows the screens it opens as a user would: it answers the consent form, taps through the
 * onboarding pages (Next/Continue, about a second apart), closes the paywall and the discount paywall that follows
 * with their close buttons, and at Main
 * opens the AI Powered tab and one of its items (through the menu interstitial) to AI Home. Each screen, dialog and ad placeholder is printed and written as a screenshot under target/screenshots.
 * The backend stand-in (stubs/backend) runs on a free local port, and the app's clients are pointed at it.
 * Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    private var shots = 0
    private val seenDialogs = mutableSetOf<Dialog>()

    @Test
    fun start() {
        File("target/screenshots").listFiles { f -> f.name.matches(Regex("\\d\\d-.*")) }?.forEach { it.delete() }
        println("Backend stand-in: ${TestHost.prepare()}")
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        com.google.firebase.FirebaseApp.initializeApp(app) // as Firebase's init provider does at a device's process start
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            // A display draws Main's marquee labels once per vsync; unpaused, Robolectric would run their frames forever.
            if (cls == MainActivity::class.java) ShadowChoreographer.setPaused(true)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("Screen: ${cls.name}")
            intent = follow(activity)
        }
    }

    /** Lets [activity] run as a user watches and answers it, until it opens the next screen (null at Main). */
    private fun follow(activity: Activity): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var pagesDone = false
        if (activity !is OnboardingActivity && activity !is MainActivity) shot(activity, activity.javaClass.simpleName)
        for (step in 1..900) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10) // the SDK stand-ins answer on their own threads
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val consent = (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            // The consent form (answered as a user does) and the ad stand-in's placeholder (it hides itself).
            if (dialog != null && (consent != null || dialog.javaClass == Dialog::class.java) && seenDialogs.add(dialog)) {
                shot(activity, if (consent != null) "consent" else "ad", dialog)
                consent?.performClick()
            }
            if (activity is MainActivity) {
                if (step < 20) continue
                shot(activity, "main")
                generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
                    .forEach { println("  Main opens: ${it.component?.className}") }
                // The AI Powered tab, with the native ad in its slot.
                activity.findViewById<View>(R.id.ai_powered_container).performClick()
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
                shot(activity, "ai-powered")
                // An AI item: the menu interstitial shows first (when its rules let it), then the feature opens.
                val item = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).getChildAt(1)
                (item.takeIf { it.hasOnClickListeners() } ?: (item as android.view.ViewGroup).getChildAt(0)).performClick()
                for (tick in 1..60) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10)
                    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is AlertDialog && seenDialogs.add(it) }?.let { shot(activity, "menu-ad", it) }
                }
                shot(activity, "ai-home")
                return null
            }
            (shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { return it }
            if (activity !is OnboardingActivity || step % 10 != 0) continue
            val paywall = activity.supportFragmentManager.findFragmentByTag("paywall_dialog") as DialogFragment?
            val paywallDialog = paywall?.dialog
            if (paywallDialog != null && paywallDialog.isShowing && seenDialogs.add(paywallDialog)) {
                // The onboarding paywall, then the discount paywall that its close opens.
                val close = paywallDialog.findViewById<View>(R.id.closeImageView)
                shot(activity, if (close != null) "paywall" else "discount-paywall", paywallDialog)
                (close ?: paywallDialog.findViewById(R.id.close)).performClick()
            } else if (!pagesDone && dialog == null) {
                val page = activity.binding.pager.currentItem
                pagesDone = activity.viewPagerHelper.isLastPage()
                shot(activity, "onboarding-page-${page + 1}")
                val button = activity.findViewById<View>(R.id.button)
                (if (button.visibility == View.VISIBLE) button else activity.binding.clickOverlay).performClick()
            }
        }
        println("  (no next screen)")
        return null
    }

    /** Draws [activity] with [dialog] over it into target/screenshots and prints the file. */
    private fun shot(activity: Activity, name: String, dialog: Dialog? = null) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            canvas.drawColor(0x80000000.toInt())
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        val file = File("target/screenshots/%02d-%s.png".format(++shots, name))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  $name: ${file.path}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
