/*
 * Walks HomeAIFragment's redesign flow against the backend: photo pick and 1:1 crop, then room,
 * style and palette choices, the credit dialog, and the saved result. open starts the AI_HOME
 * module from HomeFragment's nav controller. pickAndCrop, tapItem and press each run the main
 * looper around a tap, so the fragment's step state is current when it is read. One test ends in a
 * saved redesign, one checks each step's prompt toast and the toolbar back icon, and one spends
 * the user's credits first, so the server refuses.
 */
package com.obverex.photoeditor.apps

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obverex.photoeditor.apps.AiScreens.current
import com.obverex.photoeditor.apps.AiScreens.idle
import com.obverex.photoeditor.apps.AiScreens.openMain
import com.obverex.photoeditor.apps.AiScreens.photo
import com.obverex.photoeditor.apps.AiScreens.pick
import com.obverex.photoeditor.apps.AiScreens.waitFor
import com.obverex.photoeditor.apps.AiScreens.spendAllCredits
import com.obverex.photoeditor.apps.AiScreens.watchAdButton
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

/**
 * FileImageDecoderShadow lets ImageView.setImageURI decode the picked content and file uris on
 * this host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class HomeAiTest {

    private fun open(main: FragmentActivity = openMain()): Pair<FragmentActivity, HomeAIFragment> {
        // The cast fails unless Main's current destination is HomeFragment, so open relies on the
        // launch having landed on home.
        HomeItems.startModule((current(main) as HomeFragment).navController, MENU.AI_HOME)
        idle(500)
        return main to current(main) as HomeAIFragment
    }

    /** Step 1 done: a photo picked and its crop confirmed. */
    private fun pickAndCrop(main: FragmentActivity, f: HomeAIFragment) {
        f.binding.appAddPhoto.performClick()
        idle()
        pick(main, R.id.start_button, photo())
        // The crop container shows only after the gallery result arrives. Choosing 1:1 before
        // confirming makes the image that the later steps use square.
        assertEquals(View.VISIBLE, f.binding.appCropContainer.visibility)
        f.binding.appCropRatio11.performClick()
        f.binding.appCropConfirmButton.performClick()
        idle(500)
    }

    private fun press(v: View) {
        // Idles 1.5 s before each tap so that consecutive presses on the same button are spaced
        // apart.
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
    fun fromTheLauncherAPhotoThroughFiveStepsToASavedRedesign() {
        val (main, f) = open(AiScreens.launchAsReturningUser())
        pickAndCrop(main, f)
        // The crop leaves the fragment at step 2. Each list tap then advances one step, from 2 to
        // 3 to 4, and the fourth choice starts generation.
        assertEquals(2, f.currentStep)
        // The 1:1 crop is what the steps go on with.
        val cropped = android.graphics.BitmapFactory.decodeStream(main.contentResolver.openInputStream(f.imageUri!!))
        assertEquals(cropped.width, cropped.height)
        tapItem(f, 0)
        assertEquals(3, f.currentStep)
        tapItem(f, 0)
        assertEquals(4, f.currentStep)
        tapItem(f, 0)
        // Unpaid: the rewarded-or-subscription dialog; its ad button (no rewarded ad is ready here) goes on.
        waitFor { watchAdButton() != null }
        watchAdButton()!!.performClick()
        // The wait allows 40 s instead of the default 20 for the backend's generation.
        waitFor(40) { f.binding.appResultView.root.visibility == View.VISIBLE }
        // The server's redesign of the square crop keeps its shape.
        val result = f.sourceBitmap!!
        assertEquals(result.width, result.height)
        f.binding.appResultView.appSaveButton.performClick()
        // A save counts as any insert through the content resolver whose uri contains images.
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
        // selectedRoom holds the resolved string of the entry's nameRes, so tapping position 1
        // stores the name of RoomType.entries[1].
        assertEquals(main.getString(RoomType.entries[1].nameRes), f.selectedRoom)
        press(f.binding.button)
        assertEquals(main.getString(R.string.select_style), ShadowToast.getTextOfLatestToast())
        tapItem(f, 2)
        assertEquals(main.getString(Style.entries[2].nameRes), f.selectedStyle)
        press(f.binding.button)
        assertEquals(main.getString(R.string.select_color_palette), ShadowToast.getTextOfLatestToast())
        // Pressing the button with no palette chosen only shows the toast and keeps the screen at
        // step 4.
        assertEquals(4, f.currentStep)
        // The toolbar's back icon steps back; at step one it closes the screen's activity.
        for (step in 3 downTo 1) {
            toolbarBack(main)
            assertEquals(step, f.currentStep)
        }
        toolbarBack(main)
        assertTrue(main.isFinishing)
    }

    private fun toolbarBack(main: FragmentActivity) {
        idle(1500)
        val icons = mutableListOf<app.toolbar.ToolbarItemView>()
        fun walk(v: View) {
            if (v is app.toolbar.ToolbarItemView) icons += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.window.decorView)
        // Collects every ToolbarItemView under the decor view and clicks the first whose itemClick
        // map has the fragment_ai_home_back entry. firstNotNullOf throws if none has it.
        icons.firstNotNullOf { it.itemClick["fragment_ai_home_back"] }.performClick()
        idle(100)
    }

    @Test
    fun outOfCreditsTheCreditDialogShowsAndNoRedesignIsMade() {
        val (main, f) = open()
        // spendAllCredits also sets FirebaseTokenManager.token to the spent token, so the
        // generation below runs as that user.
        spendAllCredits()
        pickAndCrop(main, f)
        tapItem(f, 0)
        tapItem(f, 0)
        tapItem(f, 0)
        waitFor { watchAdButton() != null }
        watchAdButton()!!.performClick()
        // The server has no credit for this user: back to step one with every choice cleared.
        waitFor { f.currentStep == 1 && f.selectedRoom == null }
        // The refused request leaves neither a result nor a visible result view.
        assertEquals(null, f.lastResult)
        assertEquals(View.GONE, f.binding.appResultView.root.visibility)
    }
}
