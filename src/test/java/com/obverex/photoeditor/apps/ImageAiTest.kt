package com.obverex.photoeditor.apps

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import app.dialogs.NotFoundDialog
import java.io.File
import android.view.View
import com.obverex.photoeditor.apps.AiScreens.current
import com.obverex.photoeditor.apps.AiScreens.idle
import com.obverex.photoeditor.apps.AiScreens.openMain
import com.obverex.photoeditor.apps.AiScreens.photo
import com.obverex.photoeditor.apps.AiScreens.pick
import com.obverex.photoeditor.apps.AiScreens.waitFor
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

    private fun open(menu: MENU, byCard: Boolean = false): Pair<androidx.fragment.app.FragmentActivity, ImageAIFragment> {
        val main = openMain()
        val home = current(main) as HomeFragment
        if (byCard) home.binding.cartoonifyCard.performClick() else HomeItems.startModule(home.navController, menu)
        idle(500)
        // The tap's gate asks for a rating every few taps: the user declines it.
        if (current(main) !is ImageAIFragment) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.adh_rate_cancel).performClick()
            idle(500)
        }
        return main to current(main) as ImageAIFragment
    }

    private fun assertHue(expected: Float, color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        assertEquals(expected, hsv[0], 20f)
    }

    private fun resultBitmap(f: ImageAIFragment) = BitmapFactory.decodeFile(f.resultData!!.file!!.path)

    @Test
    fun cartoonifyFromHomeReachesAResultComputedFromThePhoto() {
        val (main, f) = open(MENU.CARTOONIFY, byCard = true)
        val b = f.binding
        b.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        assertEquals(View.VISIBLE, b.appCropContainer.visibility)
        b.appCropRatio11.performClick()
        b.appCropConfirmButton.performClick()
        assertEquals(View.VISIBLE, b.appDetailBase.root.visibility)
        b.appDetailBase.appDetailStartButton.performClick()
        waitFor { b.appResultView.root.visibility == View.VISIBLE && f.resultData != null }
        // The server's cartoon of the 200x100 photo: same size, each half keeps its hue, recoloured.
        val result = resultBitmap(f)
        assertEquals(200 to 100, result.width to result.height)
        assertHue(26f, result.getPixel(50, 50))
        assertHue(223f, result.getPixel(150, 50))
        assertTrue(result.getPixel(50, 50) != Color.rgb(200, 120, 60))
        b.appResultView.appSaveButton.performClick()
        waitFor { shadowOf(main.contentResolver).insertStatements.any { it.uri.toString().contains("images") } }
        b.appResultView.appShareContainer.performClick()
        idle(500)
        assertNotNull(shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun imageBoosterTakesTheGalleryChoiceAndGetsTheSharpenedDoubleSizePhoto() {
        val (main, f) = open(MENU.AI_IMAGE_BOOSTER)
        val b = f.binding
        b.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.cartoonify_select_gallery, photo())
        b.appCropConfirmButton.performClick()
        b.appDetailBase.appDetailStartButton.performClick()
        waitFor { f.resultData != null }
        val result = resultBitmap(f)
        assertEquals(400 to 200, result.width to result.height)
    }

    @Test
    fun ageTransformationListFollowsGenderAndTheChosenAgeReachesTheServer() {
        val (main, f) = open(MENU.AI_AGE_TRANSFORMATION)
        val b = f.binding
        assertEquals(View.VISIBLE, b.appAgeGenderSelection.root.visibility)
        b.appAgeGenderSelection.appAgeManCard.performClick()
        b.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        b.appCropConfirmButton.performClick()
        idle(200)
        val ages = f.ageAdapter!!.options
        assertEquals(listOf(7, 18, 30, 50, 75), ages.map { it.age })
        assertEquals(R.drawable.age_transformation_male_75, ages[4].imageRes)
        b.appDetailBase.appDetailRecyclerview.scrollToPosition(4)
        idle(100)
        b.appDetailBase.appDetailRecyclerview.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(75, f.selectedAge)
        b.appDetailBase.appDetailStartButton.performClick()
        waitFor { f.resultData != null }
        // "75 years old" in the prompt: the server greys the photo, where cartoonify saturates it.
        val r = resultBitmap(f)
        val hsv = FloatArray(3)
        Color.colorToHSV(r.getPixel(r.width / 4, r.height / 2), hsv)
        assertTrue("saturation ${hsv[1]}", hsv[1] < 0.45f)
    }

    @Test
    fun noPhotoRejectedUploadAndUnreadablePhotoGoBackToImageSelection() {
        val (main, f) = open(MENU.CARTOONIFY)
        val b = f.binding
        // No photo yet: the start button opens the picker rather than generating.
        b.appDetailBase.appDetailStartButton.performClick()
        idle()
        // A file that is no image: the server refuses the upload: the not-found dialog.
        val text = File(main.filesDir, "notes.png").apply { writeText("not an image") }
        pick(main, R.id.start_button, Uri.fromFile(text))
        b.appCropConfirmButton.performClick()
        idle(1500)
        b.appDetailBase.appDetailStartButton.performClick()
        waitFor { !f.isGenerationStarted }
        assertEquals(View.VISIBLE, b.appDetailBase.appAddPhoto.visibility)
        assertTrue(ShadowDialog.getLatestDialog() is NotFoundDialog)
        // A picked file that is gone when generation reads it: a toast, back to image selection.
        idle(1500)
        b.appDetailBase.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, Uri.fromFile(File(main.filesDir, "gone.png")))
        idle(1500)
        b.appDetailBase.appDetailStartButton.performClick()
        idle()
        assertEquals(main.getString(R.string.app_image_not_found_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.appDetailBase.appAddPhoto.visibility)
    }
}
