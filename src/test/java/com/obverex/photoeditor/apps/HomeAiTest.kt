package com.obverex.photoeditor.apps

import android.graphics.BitmapFactory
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.obverex.photoeditor.apps.data.model.RoomType
import com.obverex.photoeditor.apps.data.model.Style

@RunWith(RobolectricTestRunner::class)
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
        // Unpaid: the rewarded-or-subscription dialog; the user watches the ad.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watch_ad_button).performClick()
        waitFor(40) { f.binding.appResultView.root.visibility == View.VISIBLE && f.lastResult != null }
        val result = BitmapFactory.decodeFile(f.lastResult!!.file!!.path)
        assertEquals(2.0, result.width / result.height.toDouble(), 0.05)
        f.binding.appResultView.appSaveButton.performClick()
        waitFor { shadowOf(main.contentResolver).insertStatements.any { it.uri.toString().contains("images") } }
    }

    @Test
    fun eachStepAsksForItsChoiceAndKeepsItsEnglishName() {
        val (main, f) = open()
        f.binding.button.performClick()
        assertEquals(main.getString(R.string.upload_image_please), ShadowToast.getTextOfLatestToast())
        pickAndCrop(main, f)
        f.binding.button.performClick()
        assertEquals(main.getString(R.string.select_room), ShadowToast.getTextOfLatestToast())
        tapItem(f, 1)
        assertEquals(main.getString(RoomType.entries[1].nameRes), f.selectedRoom)
        f.binding.button.performClick()
        assertEquals(main.getString(R.string.select_style), ShadowToast.getTextOfLatestToast())
        tapItem(f, 2)
        assertEquals(main.getString(Style.entries[2].nameRes), f.selectedStyle)
        f.binding.button.performClick()
        assertEquals(main.getString(R.string.select_color_palette), ShadowToast.getTextOfLatestToast())
        assertEquals(4, f.currentStep)
    }
}
