package com.obverex.photoeditor.apps

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.AiScreens.current
import com.obverex.photoeditor.apps.AiScreens.idle
import com.obverex.photoeditor.apps.AiScreens.openMain
import com.obverex.photoeditor.apps.AiScreens.photo
import com.obverex.photoeditor.apps.AiScreens.pick
import com.obverex.photoeditor.apps.AiScreens.waitFor
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.obverex.photoeditor.apps.data.model.RoomType
import com.obverex.photoeditor.apps.data.model.Style

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class HomeAiTest {

    private fun open(): Pair<FragmentActivity, HomeAIFragment> {
        val main = openMain()
        HomeItems.startModule((current(main) as HomeFragment).navController, MENU.AI_HOME)
        idle(500)
        return main to current(main) as HomeAIFragment
    }

    /** Step 1 done: a photo picked and its crop confirmed. */
    private fun pickAndCrop(main: FragmentActivity, f: HomeAIFragment) {
        f.binding.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        assertEquals(View.VISIBLE, f.binding.appCropContainer.visibility)
        f.binding.appCropConfirmButton.performClick()
        idle(500)
    }

    private fun press(v: View) {
        idle(1500)
        v.performClick()
        idle()
    }

    private fun tapItem(f: HomeAIFragment, position: Int) {
        idle(100)
        f.binding.rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(100)
    }

    @Test
    fun photoThroughFiveStepsToASavedRedesign() {
        val (main, f) = open()
        pickAndCrop(main, f)
        assertEquals(2, f.currentStep)
        tapItem(f, 0)
        assertEquals(3, f.currentStep)
        tapItem(f, 0)
        assertEquals(4, f.currentStep)
        tapItem(f, 0)
        // Unpaid: the rewarded-or-subscription dialog; its ad button (no rewarded ad is ready here) goes on.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.watch_ad_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watch_ad_button).performClick()
        waitFor(40) { f.binding.appResultView.root.visibility == View.VISIBLE }
        // The server's redesign of the 200x100 photo keeps its shape.
        val result = f.sourceBitmap!!
        assertEquals(2.0, result.width / result.height.toDouble(), 0.05)
        f.binding.appResultView.appSaveButton.performClick()
        waitFor { shadowOf(main.contentResolver).insertStatements.any { it.uri.toString().contains("images") } }
    }

    @Test
    fun eachStepAsksForItsChoiceAndKeepsItsEnglishName() {
        val (main, f) = open()
        press(f.binding.button)
        assertEquals(main.getString(R.string.upload_image_please), ShadowToast.getTextOfLatestToast())
        pickAndCrop(main, f)
        press(f.binding.button)
        assertEquals(main.getString(R.string.select_room), ShadowToast.getTextOfLatestToast())
        tapItem(f, 1)
        assertEquals(main.getString(RoomType.entries[1].nameRes), f.selectedRoom)
        press(f.binding.button)
        assertEquals(main.getString(R.string.select_style), ShadowToast.getTextOfLatestToast())
        tapItem(f, 2)
        assertEquals(main.getString(Style.entries[2].nameRes), f.selectedStyle)
        press(f.binding.button)
        assertEquals(main.getString(R.string.select_color_palette), ShadowToast.getTextOfLatestToast())
        assertEquals(4, f.currentStep)
    }

    @Test
    fun outOfCreditsTheCreditDialogShowsAndNoRedesignIsMade() {
        val (main, f) = open()
        // This user has spent the server's free credits.
        val token = "spent-" + System.nanoTime()
        app.ai.auth.FirebaseTokenManager.token = token
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        repeat(3) {
            val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("prompt", "x")
                .addFormDataPart("images", "a.png", okhttp3.RequestBody.create(null, png)).build()
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(System.getProperty("backend.url") + "images")
                .header("Authorization", "Bearer $token").post(body).build()).execute().close()
        }
        pickAndCrop(main, f)
        tapItem(f, 0)
        tapItem(f, 0)
        tapItem(f, 0)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.watch_ad_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watch_ad_button).performClick()
        // The server has no credit for this user: back to step one with every choice cleared.
        waitFor { f.currentStep == 1 && f.selectedRoom == null }
        assertEquals(null, f.lastResult)
        assertEquals(View.GONE, f.binding.appResultView.root.visibility)
    }
}
