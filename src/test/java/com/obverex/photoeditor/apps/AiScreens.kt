package com.obverex.photoeditor.apps

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ai.auth.FirebaseTokenManager
import app.preference.defaults.AppHolder
import com.google.firebase.auth.FirebaseAuth
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Test helpers for the AI screens: Main as a returning user, a picked photo, waiting on the backend. */
object AiScreens {

    /** Main as a returning user's device opens it (onboarding already shown). */
    fun openMain(): MainActivity {
        TestHost.prepare()
        // Each test is a new install: a new anonymous user with the server's free credits (these
        // singletons outlive a test in the sandbox).
        newUser()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putLong("onboarding_last_shown_time", System.currentTimeMillis()).commit()
        consentAnswered()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        return main
    }

    /** A new install's anonymous user, who gets the server's free credits. */
    fun newUser() {
        FirebaseAuth.getInstance().signOut()
        FirebaseTokenManager.token = null
    }

    /** A returning user's tap on the launcher icon (Firebase starts with the process, as its init provider does on a device). */
    fun launchAsReturningUser(): MainActivity {
        newUser()
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        consentAnswered()
        return openMainFromLauncher()
    }

    /** A returning user answered the consent form on an earlier run (the UMP stand-in keeps it; the splash stored it). */
    fun consentAnswered() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ump_consent_standin", 0).edit()
            .putInt("consent_status", com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED).putBoolean("consent_granted", true).commit()
        AppHolder.put(true, "is_can_request_ads")
    }

    /** This user has spent the server's free credits (each generation the server makes costs one). */
    fun spendAllCredits() {
        val token = "spent-" + System.nanoTime()
        FirebaseTokenManager.token = token
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        repeat(3) {
            val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("prompt", "x")
                .addFormDataPart("images", "a.png", okhttp3.RequestBody.create(null, png)).build()
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(System.getProperty("backend.url") + "images")
                .header("Authorization", "Bearer $token").post(body).build()).execute().close()
        }
    }

    /** The credit dialog's ad button (shown for an unpaid user), once it is up. */
    fun watchAdButton(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.watch_ad_button)

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun current(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** A small two-to-one photo in the app's files, as a gallery hands it on. */
    fun photo(color: Int = Color.rgb(200, 120, 60)): Uri {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) bitmap.setPixel(x, y, if (x < 100) color else Color.rgb(40, 90, 200))
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "picked-${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A gallery's content uri; read through the resolver's stream as a media provider serves it.
        val uri = Uri.parse("content://media.test/images/${file.name}")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** The latest dialog's [buttonId] pressed, then the gallery answers with [uri]. */
    fun pick(activity: Activity, buttonId: Int, uri: Uri) {
        ShadowDialog.getLatestDialog().findViewById<View>(buttonId).performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle(200)
    }

    /** Runs the main looper until [done] holds (the backend answers on OkHttp's threads). */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
            idle(100)
        }
    }
}
