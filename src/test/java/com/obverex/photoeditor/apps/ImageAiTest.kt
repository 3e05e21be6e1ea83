/*
 * Runs ImageAIFragment's single-image tools against the backend: cartoonify, image booster and age
 * transformation, from gallery pick through crop, credit dialog, generation, save and share. open
 * reaches the fragment and declines a rating dialog if one comes. confirmCrop waits for the
 * cropped copy to replace the picked uri. start taps Start, then the dialog's ad button, and waits
 * for resultData. Results are checked by colour or size. Two tests cover failures: a crop that
 * can't be written or goes missing, and a user without credits.
 */
package com.obverex.photoeditor.apps

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import java.io.File
import android.view.View
import com.obverex.photoeditor.apps.AiScreens.current
import com.obverex.photoeditor.apps.AiScreens.idle
import com.obverex.photoeditor.apps.AiScreens.openMain
import com.obverex.photoeditor.apps.AiScreens.photo
import com.obverex.photoeditor.apps.AiScreens.pick
import com.obverex.photoeditor.apps.AiScreens.waitFor
import com.obverex.photoeditor.apps.AiScreens.newUser
import com.obverex.photoeditor.apps.AiScreens.spendAllCredits
import com.obverex.photoeditor.apps.AiScreens.watchAdButton
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ImageAiTest {

    /**
     * With byCard set, the menu argument is ignored and home's cartoonify card is tapped instead.
     */
    private fun open(menu: MENU, main: androidx.fragment.app.FragmentActivity = openMain(), byCard: Boolean = false): ImageAIFragment {
        val home = current(main) as HomeFragment
        if (byCard) home.binding.cartoonifyCard.performClick() else HomeItems.startModule(home.navController, menu)
        // The tap's gate may show an interstitial first, or ask for a rating: the user declines it.
        val rate = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.adh_rate_cancel) }
        // The first wait ends on either the fragment or the rating dialog's cancel button.
        // Clicking cancel when it is there lets the second wait reach the fragment.
        waitFor { current(main) is ImageAIFragment || rate() != null }
        rate()?.performClick()
        waitFor { current(main) is ImageAIFragment }
        return current(main) as ImageAIFragment
    }

    /** Crop confirmed: the cropped copy becomes the selected image; returns its bitmap. */
    private fun confirmCrop(f: ImageAIFragment): android.graphics.Bitmap {
        val picked = f.selectedImageUri
        f.binding.appCropConfirmButton.performClick()
        // Waiting for both a changed uri and a visible Start button ensures the crop was written
        // and the screen moved on before the file is decoded.
        waitFor { f.selectedImageUri != picked && f.binding.appDetailBase.appDetailStartButton.isShown }
        // The cropped copy's uri is a file uri, so its path is decoded directly.
        return BitmapFactory.decodeFile(f.selectedImageUri!!.path)
    }

    /** Start, then the unpaid user's credit dialog: the rewarded ad (ready by now) lets the generation go on. */
    private fun start(f: ImageAIFragment) {
        idle(1500)
        f.binding.appDetailBase.appDetailStartButton.performClick()
        waitFor { watchAdButton() != null }
        watchAdButton()!!.performClick()
        // The wait allows 40 s for the backend's generation round trip.
        waitFor(40) { f.resultData != null }
    }

    private fun assertHue(expected: Float, color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Hue is compared within 20 degrees. For example, an expected 26 passes for any hue from 6
        // to 46.
        assertEquals(expected, hsv[0], 20f)
    }

    private fun resultBitmap(f: ImageAIFragment) = BitmapFactory.decodeFile(f.resultData!!.file!!.path)

    @Test
    fun cartoonifyFromTheLauncherCropsGeneratesAndSaves() {
        val main = AiScreens.launchAsReturningUser()
        val f = open(MENU.CARTOONIFY, main, byCard = true)
        val b = f.binding
        b.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        assertEquals(View.VISIBLE, b.appCropContainer.visibility)
        b.appCropRatio11.performClick()
        val cropped = confirmCrop(f)
        assertEquals(cropped.width, cropped.height)
        start(f)
        assertEquals(View.VISIBLE, b.appResultView.root.visibility)
        // The server's cartoon of the square crop of the 200x100 photo: same size, recoloured, each half keeps its hue.
        val result = resultBitmap(f)
        assertEquals(cropped.width to cropped.height, result.width to result.height)
        // The left half of the source photo is rgb(200,120,60), hue about 26, and the right half
        // rgb(40,90,200), hue about 221. Samples two pixels in from each edge at mid-height check
        // that each half keeps its hue.
        assertHue(26f, result.getPixel(2, result.height / 2))
        assertHue(223f, result.getPixel(result.width - 3, result.height / 2))
        // The left sample must differ from the source colour, so the result is not simply the
        // input returned.
        assertTrue(result.getPixel(2, result.height / 2) != Color.rgb(200, 120, 60))
        b.appResultView.appSaveButton.performClick()
        waitFor { shadowOf(main.contentResolver).insertStatements.any { it.uri.toString().contains("images") } }
        b.appResultView.appShareContainer.performClick()
        idle(500)
        // The share intent may be started from the activity or from the application, so either
        // queue is accepted.
        assertNotNull(shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun imageBoosterTakesTheGalleryChoiceAndGetsTheCropAtDoubleSize() {
        val main = openMain()
        val f = open(MENU.AI_IMAGE_BOOSTER, main)
        f.binding.appDetailBase.appAddPhoto.performClick()
        idle()
        // The booster's picker is answered through its cartoonify_select_gallery button, not
        // start_button.
        pick(main, R.id.cartoonify_select_gallery, photo())
        val cropped = confirmCrop(f)
        start(f)
        val result = resultBitmap(f)
        // The result must be exactly twice the crop in each dimension. For example, a 100x100 crop
        // gives 200x200.
        assertEquals(cropped.width * 2 to cropped.height * 2, result.width to result.height)
        f.binding.appResultView.appSaveButton.performClick()
        waitFor { shadowOf(main.contentResolver).insertStatements.any { it.uri.toString().contains("images") } }
    }

    @Test
    fun ageTransformationListFollowsGenderAndTheChosenAgeReachesTheServer() {
        val main = openMain()
        val f = open(MENU.AI_AGE_TRANSFORMATION, main)
        val b = f.binding
        // The gender choice comes before any photo. Picking the man card selects the male age
        // images, which the male_75 drawable check confirms.
        assertEquals(View.VISIBLE, b.appAgeGenderSelection.root.visibility)
        b.appAgeGenderSelection.appAgeManCard.performClick()
        b.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        confirmCrop(f)
        idle(200)
        val ages = f.ageAdapter!!.options
        // Five age options in this order, so position 4 is 75.
        assertEquals(listOf(7, 18, 30, 50, 75), ages.map { it.age })
        assertEquals(R.drawable.age_transformation_male_75, ages[4].imageRes)
        b.appDetailBase.appDetailRecyclerview.scrollToPosition(4)
        idle(100)
        b.appDetailBase.appDetailRecyclerview.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The row click sets selectedAge at once, without idling.
        assertEquals(75, f.selectedAge)
        start(f)
        // "75 years old" in the prompt: the server greys the photo, where cartoonify saturates it.
        val r = resultBitmap(f)
        val hsv = FloatArray(3)
        Color.colorToHSV(r.getPixel(2, r.height / 2), hsv)
        // Saturation under 0.45 counts as greyed. A failure message carries the measured value.
        assertTrue("saturation ${hsv[1]}", hsv[1] < 0.45f)
        b.appResultView.appSaveButton.performClick()
        waitFor { shadowOf(main.contentResolver).insertStatements.any { it.uri.toString().contains("images") } }
    }

    @Test
    fun noPhotoOpensThePickerAndAVanishedCropGoesBackToImageSelection() {
        val main = openMain()
        val f = open(MENU.CARTOONIFY, main)
        val b = f.binding
        // No photo yet: the start button opens the picker rather than generating.
        b.appDetailBase.appDetailStartButton.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        // The crop can't be saved (a file stands where the cache folder was): a toast, and the same crop can be confirmed again.
        val cache = main.cacheDir
        val away = File(cache.parentFile, "cache-away")
        // Moving the cache folder away and writing an empty file at its path makes the crop's save
        // fail.
        cache.renameTo(away); cache.writeText("")
        b.appCropConfirmButton.performClick()
        // Waiting also for the confirm button to be enabled again shows that the fragment
        // recovered from the failed save.
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.app_image_not_found_please_try_again) && b.appCropConfirmButton.isEnabled }
        // The cache folder is restored and the toast record reset, so the later toast check sees
        // only the second failure.
        cache.delete(); away.renameTo(cache)
        ShadowToast.reset()
        confirmCrop(f)
        // The cropped copy is gone when generation reads it: a toast, back to image selection.
        java.io.File(f.selectedImageUri!!.path!!).delete()
        idle(1500)
        b.appDetailBase.appDetailStartButton.performClick()
        waitFor { watchAdButton() != null }
        watchAdButton()!!.performClick()
        // The add-photo button showing again marks the return to image selection.
        waitFor { b.appDetailBase.appAddPhoto.isShown }
        assertEquals(main.getString(R.string.app_image_not_found_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(null, f.resultData)
    }

    @Test
    fun outOfCreditsTheCreditDialogOffersNoAdAndItsButtonGoesHome() {
        val main = openMain()
        val f = open(MENU.CARTOONIFY, main)
        spendAllCredits()
        f.binding.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        confirmCrop(f)
        idle(1500)
        f.binding.appDetailBase.appDetailStartButton.performClick()
        waitFor { watchAdButton() != null }
        val title = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.title)
        // With no credits left, the dialog's title is the you_tomorrow_unlock_unlimited_access
        // string, and its button returns to HomeFragment with no result.
        assertEquals(main.getString(R.string.you_tomorrow_unlock_unlimited_access), title.text.toString())
        watchAdButton()!!.performClick()
        waitFor { current(main) is HomeFragment }
        assertEquals(null, f.resultData)
    }
}
