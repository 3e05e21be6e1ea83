/*
 * Drives the image-generation screens end to end under Robolectric: a test opens Main, taps a home
 * tile, picks and crops a generated two-colour photo, starts the run through the credit dialog's
 * watch-ad button, and reads the saved result back from MediaStore to check its pixels or bytes.
 * Every helper reads the shared `main` field, so open or openMain must run before screen, tapHome,
 * pickAndCrop or generate. All waiting goes through until, which advances the main looper and
 * sleeps so that work on the app's own threads can post back. The last tests call the
 * result-download path directly: both unzip routines, the download service's reports, and the
 * screen's recovery when a pushed result cannot be used.
 */
package com.obverex.photoeditor.apps

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.VideoStyleViewHolder
import app.imagegen.detail.ImageStatusKind
import app.preference.defaults.AppHolder
import app.preference.defaults.IntDefault
import app.preference.defaults.PreferenceType
import app.reader.TextReader
import com.github.cyvirel.image.core.listener.ImageBackendListener
import com.github.cyvirel.image.core.util.DOWNLOAD_COMPLETED
import com.github.cyvirel.image.core.util.DOWNLOAD_PROGRESS
import com.github.cyvirel.image.core.util.DownloadService
import com.github.cyvirel.image.core.util.DownloadWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ImageGenerationTest {

    /**
     * The test application context, used for files, strings, preferences and the content resolver.
     */
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Set by open or openMain; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Runs the main looper until [check] holds, giving the app's own threads (upload, push, download) time. */
    private fun until(what: String, check: () -> Boolean) {
        // The deadline is wall-clock time. Each pass advances the looper clock by 100 ms and also
        // sleeps 50 ms, so 40 s of real time allows at most about 800 passes.
        val deadline = System.currentTimeMillis() + 40_000
        while (!check()) {
            // This is the standard library's check, not the parameter, whose invoke takes no
            // arguments. On time-out it throws IllegalStateException naming the latest dialog and
            // toast, which shows where the flow stopped.
            check(System.currentTimeMillis() < deadline) {
                "timed out waiting for $what: dialog ${ShadowDialog.getLatestDialog()?.javaClass?.name}, toast ${ShadowToast.getTextOfLatestToast()}"
            }
            // Idling runs the callbacks that background threads have posted. The sleep then gives
            // those threads real time to post more.
            idle(100); Thread.sleep(50)
        }
    }

    /**
     * The fragment currently shown inside the nav host. The !! throws if no destination is primary
     * yet.
     */
    private fun screen(): androidx.fragment.app.Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** A returning user opens the app from the launcher and taps [menu]'s item on home. */
    private fun open(menu: MENU): ImageGenerationFragment {
        com.google.firebase.FirebaseApp.initializeApp(app) // as Firebase's init provider does at a device's process start
        FirebaseMessaging.getInstance().deleteToken() // a new process: the splash asks for the token
        // and has no rewarded ad yet (the ad SDK keeps one per ad unit; a load left by an earlier test never ends).
        android.support.v4.media.session.b_2.a = null
        (com.applovin.mediation.ads.MaxRewardedAd::class.java.getDeclaredField("instances").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // The user answered the consent form on the first run.
        app.getSharedPreferences("ump_consent_standin", 0).edit().putInt("consent_status", 3).putBoolean("consent_granted", true).commit()
        // Builds Main through the splash and sets the shared `main` field that every later helper
        // reads.
        main = openMainFromLauncher()
        tapHome(menu)
        // tapHome has already waited for this fragment type, so the cast only fails if the screen
        // changes again in between.
        return screen() as ImageGenerationFragment
    }

    private fun tapHome(menu: MENU) {
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        // indexOfFirst gives -1 when the menu is not on home. findViewHolderForAdapterPosition
        // then returns null and the !! below throws.
        val position = (screen() as HomeFragment).mainAdapter!!.items.indexOfFirst { it.menu == menu }
        // Scrolling and idling make sure the tile is laid out and bound before its holder is
        // looked up.
        grid.scrollToPosition(position)
        idle(100)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        until("the module screen") { screen() is ImageGenerationFragment }
    }

    /** Picks a photo (a red left half, a blue right half) from the gallery, and confirms the crop. */
    private fun pickAndCrop(fragment: ImageGenerationFragment) {
        val photo = File(app.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        // Pixels with x from 0 to 199 are red and those from 200 to 399 are blue. The style tests
        // sample each half to check that the result still follows this photo.
        for (x in 0 until 400) for (y in 0 until 400) bitmap.setPixel(x, y, if (x < 200) Color.RED else Color.BLUE)
        // PNG is lossless, so the saved file holds exactly these colours.
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        fragment.binding.appDetailBase.appAddPhoto.performClick()
        idle(100)
        // Tapping add-photo shows a dialog; its start button is what sends the gallery pick
        // intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.start_button).performClick()
        // nextStartedActivityForResult removes the recorded request, so each pick is consumed
        // once.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick with a file URI, as a gallery would return a content URI.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        until("the crop step") { fragment.binding.appCropContainer.visibility == View.VISIBLE }
        fragment.binding.appCropConfirmButton.performClick()
        until("the preview step") { fragment.binding.appDetailBase.appSelectPhoto.visibility == View.VISIBLE }
    }

    /** Starts the generation with [button]; a free user watches the rewarded ad that the credit dialog offers. */
    private fun generate(button: View) {
        // The click only comes after the wait labelled as the ad load succeeds, so the dialog's
        // watch button is exercised with a ready ad.
        until("the rewarded ad to load") { android.support.v4.media.session.b_2.a?.isReady() == true }
        button.performClick()
        until("the credit dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val offer = ShadowDialog.getLatestDialog()
        val watch = offer.findViewById<com.github.cyvirel.base.component.ShimmerButton>(R.id.watch_ad_button)
        // Checking the button's label confirms that the dialog is the watch-ads offer and not some
        // other dialog.
        assertEquals(app.getString(com.github.cyvirel.utils.R.string.adh_watch_ads), watch.getText().toString())
        watch.performClick()
        // The offer closing is the sign that the tap was accepted and the ad flow took over.
        until("the rewarded ad") { !offer.isShowing }
    }

    /** Waits for the result screen, saves the result and returns what the gallery holds from it. */
    private fun resultSaved(fragment: ImageGenerationFragment): ByteArray {
        // The view-model state is put in the label so that a time-out shows which processing step
        // the run stopped at.
        until("the result (state ${fragment.viewModel.state.value})") {
            fragment.lastResult != null && fragment.binding.appResultView.root.visibility == View.VISIBLE }
        // The .mp4 extension picks both the toast text expected after saving and the MediaStore
        // collection to read from.
        val video = fragment.lastResult!!.file!!.name.endsWith(".mp4")
        // Clearing toasts stops a "Saved..." toast from an earlier save in this test satisfying
        // the wait below.
        ShadowToast.reset()
        fragment.binding.appResultView.appSaveButton.performClick()
        val saved = if (video) app.getString(R.string.app_video_saved) else "Saved..."
        until("the save") { ShadowToast.getTextOfLatestToast() == saved }
        val gallery = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Takes the largest _ID in the collection as the newest row. If the collection is empty,
        // max() throws NoSuchElementException.
        val id = app.contentResolver.query(gallery, arrayOf(MediaStore.MediaColumns._ID), null, null, null)!!
            .use { rows -> generateSequence { if (rows.moveToNext()) rows.getLong(0) else null }.toList().max() } // the newest
        return app.contentResolver.openInputStream(ContentUris.withAppendedId(gallery, id))!!.use { it.readBytes() }
    }

    @Test
    fun artMeGeneratesWithTheChosenStyleFromThePickedPhoto() {
        val fragment = open(MENU.ART_ME)
        pickAndCrop(fragment)
        // Generation needs a style URL, so the test waits until the style list has selected one.
        until("the styles") { fragment.viewModel.selectedStyleUrl != null }
        generate(fragment.binding.appDetailBase.appDetailStartButton)
        val saved = resultSaved(fragment).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The style is applied to the picked photo: its red half stays reddish, its blue half bluish.
        val left = saved.getPixel(saved.width / 8, saved.height / 2)
        // On a 400-pixel-wide result the samples are at x = 50 and x = 350, both at mid-height and
        // well away from the seam at 200.
        val right = saved.getPixel(saved.width * 7 / 8, saved.height / 2)
        assertTrue(Color.red(left) > Color.blue(left) && Color.blue(right) > Color.red(right))
    }

    @Test
    fun animationerMakesAVideoWithTheChosenStyleAndCountsTheFreeUse() {
        val fragment = open(MENU.ANIMATE_MY_PHOTO)
        pickAndCrop(fragment)
        // On this screen the start button opens video-style selection instead of generating
        // straight away.
        fragment.binding.appDetailBase.appDetailStartButton.performClick()
        val select = fragment.binding.appAnimatorStyleSelect
        until("the video styles") { fragment.animatorStyleAdapter?.items?.isNotEmpty() == true }
        val styles = fragment.animatorStyleAdapter!!
        // Creates and binds page 0 by hand instead of waiting for the pager to lay it out, then
        // clicks its card to choose the first style.
        val page = styles.createViewHolder(select.appAnimatorStyleViewpager, 0).also { styles.bindViewHolder(it, 0) }
        (page as VideoStyleViewHolder).card.performClick()
        select.appAnimatorStyleContinueButton.performClick()
        generate(fragment.binding.appAnimatorStylePreview.appAnimatorPreviewStartButton)
        val video = resultSaved(fragment)
        // In an MP4 file, bytes 4 to 7 hold the type of the first box, which is "ftyp".
        assertEquals("ftyp", String(video, 4, 4)) // an mp4
        val player = fragment.binding.appResultView.resultVideoview
        assertEquals(View.VISIBLE, player.visibility)
        // The player has read the file: it plays.
        shadowOf(player).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(fragment.lastResult!!.file!!.path); prepare() })
        // The overlay toggles playback: the first tap pauses and shows the play icon, and the
        // second tap starts again.
        fragment.binding.appResultView.resultVideoClickOverlay.performClick()
        assertEquals(ShadowVideoView.PAUSE, shadowOf(player).currentVideoState)
        assertEquals(View.VISIBLE, fragment.binding.appResultView.resultVideoPlayIcon.visibility)
        fragment.binding.appResultView.resultVideoClickOverlay.performClick()
        assertEquals(ShadowVideoView.START, shadowOf(player).currentVideoState)
        // IntDefault(5) is what get returns when nothing is stored. Reading 4 means one free use
        // was taken from the 5.
        assertEquals(4, AppHolder.get("counter_value", IntDefault(5), PreferenceType.DEFAULT))
    }

    @Test
    fun pencilDrawerAndPetCartoonResultsAreSavedAndProcessingFinishedIsNotified() {
        // With the permission granted, the completion notification can be posted and then read
        // back below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val fragment = open(MENU.SKETCHING)
        pickAndCrop(fragment)
        generate(fragment.binding.appDetailBase.appDetailStartButton)
        val sketch = resultSaved(fragment).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val pixel = sketch.getPixel(sketch.width / 8, sketch.height / 2)
        // Red and blue channels within 8 of each other mean a grey pixel where the photo was red.
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 8) // a grey pencil drawing of the red half
        // single() also asserts that exactly one notification was posted.
        val finished = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.app_image_processing_completed), finished.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app.getString(R.string.app_name), finished.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // Back home from the result, then the pet cartoon.
        fragment.binding.appResultView.appResultBackButton.performClick()
        // The back button on the result must return to home before the next tile can be tapped.
        until("home") { screen() is HomeFragment }
        tapHome(MENU.PET_PELMEVAN)
        val pet = screen() as ImageGenerationFragment
        pickAndCrop(pet)
        generate(pet.binding.appDetailBase.appDetailStartButton)
        val cartoon = resultSaved(pet).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val left = cartoon.getPixel(cartoon.width / 8, cartoon.height / 2)
        // The margin of 64 asks for a clearly red pixel, not just a slightly warmer grey.
        assertTrue(Color.red(left) > Color.blue(left) + 64) // the red half, cartooned
    }

    @Test
    fun unknownModuleGoesBackWithNotFound() {
        // No launcher or photo is needed here; the module name alone decides what happens.
        main = openMain()
        // "nope" matches no module, so the screen should show the not-found toast and leave.
        main.getNavController().navigate(R.id.imageGenerationFragment, bundleOf("module_name" to "nope"))
        idle(1000)
        assertEquals(app.getString(R.string.app_module_not_found), ShadowToast.getTextOfLatestToast())
        // The current destination is only compared with the generation screen, so any screen it
        // falls back to passes.
        assertTrue(main.getNavController().currentDestination!!.id != R.id.imageGenerationFragment)
    }

    @Test
    fun freeUseCounterStopsAtZero() {
        main = openMain()
        tapHome(MENU.ANIMATE_MY_PHOTO)
        // With the counter already at 0, the one use that startProcessing(true) takes must not
        // push it below zero.
        AppHolder.put(0, "counter_value")
        (screen() as ImageGenerationFragment).startProcessing(true)
        assertEquals(0, AppHolder.get("counter_value", IntDefault(5), PreferenceType.DEFAULT))
    }

    @Test
    fun resultZipsAreUnzippedOnlyInsideTheirFolder_byTheWorkerAndByTheDownloadService() {
        // One entry uses ../ to point outside any target folder and one is an ordinary file. Both
        // unzip paths must write only the second.
        val zip = File(app.cacheDir, "r.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("../escape.txt", "00000.jpg")) {
                out.putNextEntry(ZipEntry(name)); out.write(1); out.closeEntry()
            }
        }
        val worker = File(app.cacheDir, "worker").apply { mkdirs() }
        DownloadWorker.unzip(zip.path, worker.path)
        assertTrue(File(worker, "00000.jpg").isFile)
        // "../escape.txt" under cacheDir/worker would resolve to cacheDir/escape.txt, so its
        // absence shows the entry was not written outside.
        assertFalse(File(app.cacheDir, "escape.txt").exists())

        // The started service: download, unzip, delete the zip, and tell the receiver.
        val reports = java.util.concurrent.CopyOnWriteArrayList<Pair<Int, Bundle>>()
        // With a null handler, onReceiveResult runs on the service's sending thread. That is why
        // reports is a CopyOnWriteArrayList.
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(code: Int, data: Bundle) { reports += code to data }
        }
        val download = File(app.cacheDir, "service/r.zip")
        val request = DownloadService.Request("result", true, zip.toURI().toString(), download.path, null, true)
        Robolectric.buildService(DownloadService::class.java, Intent(app, DownloadService::class.java)
            .putExtra("download_receiver", receiver).putExtra("download_request", request)).create().startCommand(0, 1)
        until("the download") { reports.any { it.first == DOWNLOAD_COMPLETED } }
        // Requires at least one progress report that reached 100. first() throws if there is none.
        assertEquals(100, reports.first { it.first == DOWNLOAD_PROGRESS && it.second.getInt("progress") == 100 }.second.getInt("progress"))
        assertTrue(File(download.parentFile, "00000.jpg").isFile)
        // Both the escape file and the downloaded zip must be gone; the zip is deleted after
        // unzipping.
        assertFalse(File(app.cacheDir, "escape.txt").exists() || download.exists())
    }

    @Test
    fun failedResultDownloadSendsTheScreenBackToPhotoSelection() {
        // FirebaseMessaging.getInstance below needs an initialised FirebaseApp, and openMain does
        // not do that here.
        com.google.firebase.FirebaseApp.initializeApp(app)
        main = openMain()
        tapHome(MENU.SKETCHING)
        val fragment = screen() as ImageGenerationFragment
        // A result that is not there, one that is no zip (both show the failure), and a zip without the result image.
        val broken = File(app.cacheDir, "broken.zip").apply { writeText("no zip") }
        val noImage = File(app.cacheDir, "no-image.zip").also { zip ->
            ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("readme.txt")); it.closeEntry() }
        }
        // Each pair is a result URL and whether a failure dialog should be showing when the screen
        // has returned to photo selection.
        for ((result, failureShown) in listOf(System.getProperty("backend.url") + "outputs/missing.zip" to true,
                broken.toURI().toString() to true, noImage.toURI().toString() to false)) {
            pickAndCrop(fragment)
            // A run in progress, as the uploader leaves it: its listener and result class registered, the screen processing.
            ImageBackendListener.instance = ImageBackendListener().apply {
                callback = fragment.viewModel.pencildrawerListener
                requestClasses["pencildrawer"] = TextReader::class.java
            }
            // UPLOAD_IMAGE hides the add-photo button. The button becoming visible again is the
            // signal that the screen recovered.
            fragment.viewModel.setState(ImageStatusKind.UPLOAD_IMAGE, null)
            idle(100)
            assertFalse(fragment.binding.appDetailBase.appAddPhoto.isShown)
            // Delivers a push carrying the app key and result URL, as the backend's message would.
            FirebaseMessaging.getInstance().deliver(RemoteMessage(mapOf("app" to "pencildrawer", "result" to result), "backend", "x"))
            until("the failure of $result") { fragment.binding.appDetailBase.appAddPhoto.visibility == View.VISIBLE }
            assertEquals(failureShown, ShadowDialog.getLatestDialog()?.isShowing == true)
            // Dismissing the dialog keeps the next round's check from seeing this round's dialog.
            ShadowDialog.getLatestDialog()?.dismiss()
        }
    }
}
