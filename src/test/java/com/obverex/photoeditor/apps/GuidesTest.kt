/*
 * Drives the three guide tabs of Main's bottom bar, with native graphics on a fixed phone screen,
 * and checks that each reaches its detail destination with the right guide's content. openTab
 * opens Main from the launcher, taps the tab and unpauses the choreographer. tapThrough waits past
 * the interstitial gate after a tap. row scrolls a RecyclerView so that the holder at a position
 * exists before it is read. Screenshots record the screens along the way.
 */
package com.obverex.photoeditor.apps

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obverex.photoeditor.apps.data.model.FamousPlaces
import com.obverex.photoeditor.apps.data.model.Guide
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The bottom bar's three guides, each from Main's tab to its detail screen with the guide's content. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GuidesTest {

    /** The tap goes through the interstitial gate, which answers on the ads handler's own thread. */
    private fun tapThrough(view: View) {
        // performClick returns false when the view has no click listener, so this also asserts
        // that the view reacts to taps.
        assertTrue(view.performClick())
        idleWithThreads(3_000)
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle(100)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails. Callers look the row up again after each change instead of keeping the old
        // holder.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Main from the launcher, then the tab. prepareHost() pauses the choreographer (home's marquees ask for a frame
     * on every frame), under which no frame comes after the start; away from home, frames run as on a device.
     */
    private fun openTab(tab: Int): MainActivity {
        val main = openMainFromLauncher()
        main.findViewById<View>(tab).performClick()
        idleWithThreads(1_000) // home's view goes
        ShadowChoreographer.setPaused(false)
        idle(1_000)
        return main
    }

    private fun destination(main: MainActivity) = main.getNavController().currentDestination!!.id

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun shown(view: View) = view.visibility == View.VISIBLE

    @Test
    fun photographyGuide_pagerStepsThroughTheTips_panelExpandsATip() {
        val main = openTab(R.id.photography_guide_container)
        tapThrough(main.findViewById(R.id.phone))
        assertEquals(R.id.pagerGuideFragment, destination(main))
        val tips = Guide.PHONE.tips
        val next = main.findViewById<View>(R.id.next)
        val back = main.findViewById<View>(R.id.back)
        assertEquals(main.getString(tips[0].titleRes), text(main, R.id.title))
        assertEquals(main.getString(tips[0].textRes), text(main, R.id.description))
        assertTrue(!shown(back) && shown(next))
        screenshot(main, "guide_pager")
        // For a guide of n tips, n - 1 taps move from index 0 to index n - 1, the last tip.
        repeat(tips.size - 1) { next.performClick(); idle(1_000) } // a button takes one tap a second
        assertEquals(main.getString(tips.last().titleRes), text(main, R.id.title))
        // On the last tip, next hides and back shows, the reverse of the state checked on the
        // first tip.
        assertTrue(shown(back) && !shown(next))
        back.performClick()
        idle(1_000)
        // One back tap from the last tip lands on index tips.size - 2.
        assertEquals(main.getString(tips[tips.size - 2].titleRes), text(main, R.id.title))

        // System back leaves the pager for the photography tab, so the second guide can be opened
        // from it.
        main.onBackPressedDispatcher.onBackPressed()
        idle(1_000)
        tapThrough(main.findViewById(R.id.specialPhoto))
        assertEquals(R.id.expansionPanelGuideFragment, destination(main))
        val list = main.findViewById<RecyclerView>(R.id.tips)
        assertEquals(Guide.SPECIAL_PHONE.tips.size, list.adapter!!.itemCount)
        val tip = row(list, 1)
        assertEquals(main.getString(Guide.SPECIAL_PHONE.tips[1].titleRes), tip.findViewById<TextView>(R.id.collapsed_title).text.toString())
        assertTrue(!shown(tip.findViewById(R.id.expanded)))
        // Tapping the collapsed icon expands the tip in place. The row is fetched again afterwards
        // because the adapter may rebind or replace its holder.
        tip.findViewById<View>(R.id.collapsed_icon).performClick()
        idle(100)
        val open = row(list, 1)
        assertTrue(shown(open.findViewById(R.id.expanded)))
        assertEquals(main.getString(Guide.SPECIAL_PHONE.tips[1].textRes), open.findViewById<TextView>(R.id.text).text.toString())
        screenshot(main, "guide_expansion_panel")
        open.findViewById<View>(R.id.expanded_icon).performClick()
        idle(100)
        assertTrue(!shown(row(list, 1).findViewById(R.id.expanded)))
    }

    @Test
    fun socialMediaGuideOpensTheTappedAppsTips() {
        val main = openTab(R.id.social_media_container)
        val apps = main.findViewById<RecyclerView>(R.id.apps)
        assertEquals(7, apps.adapter!!.itemCount)
        screenshot(main, "guide_social_media")
        // Position 1 of the apps list must lead to Guide.FACEBOOK's tips, as the assertions after
        // the tap check.
        tapThrough(row(apps, 1))
        assertEquals(R.id.expansionPanelGuideFragment, destination(main))
        val tips = main.findViewById<RecyclerView>(R.id.tips)
        assertEquals(Guide.FACEBOOK.tips.size, tips.adapter!!.itemCount)
        assertEquals(main.getString(Guide.FACEBOOK.tips[0].titleRes), row(tips, 0).findViewById<TextView>(R.id.collapsed_title).text.toString())
    }

    @Test
    fun iconicPhotoOpensThePlace_withItsTextAndBackendImages_zoomAndBack() {
        val main = openTab(R.id.iconic_photo_container)
        val places = main.findViewById<RecyclerView>(R.id.places)
        // The places list has one row per FamousPlaces entry, and row 1 must open SANTORINI, as
        // the description check shows.
        assertEquals(FamousPlaces.entries.size, places.adapter!!.itemCount)
        screenshot(main, "guide_iconic_photos")
        tapThrough(row(places, 1))
        assertEquals(R.id.iconicPhotoDetailFragment, destination(main))
        assertEquals(main.getString(FamousPlaces.SANTORINI.descriptionRes), text(main, R.id.description))
        val image1 = main.findViewById<ImageView>(R.id.image1)
        // Polls up to 50 rounds of 200 ms with threads, about ten seconds at most, until the
        // backend image replaces the placeholder. Once it is a BitmapDrawable, the remaining
        // rounds do nothing.
        repeat(50) { if (image1.drawable !is BitmapDrawable) idleWithThreads(200) }
        assertTrue(image1.drawable is BitmapDrawable) // the backend's picture, not the placeholder
        screenshot(main, "guide_iconic_photo_detail")
        main.findViewById<View>(R.id.image_1_zoom).performClick()
        val big = main.findViewById<ImageView>(R.id.image_big)
        repeat(50) { if (big.drawable !is BitmapDrawable) idleWithThreads(200) }
        assertTrue(shown(main.findViewById(R.id.big_image_container)) && big.drawable is BitmapDrawable)
        screenshot(main, "guide_iconic_photo_zoom")
        // The zoom icon on the big image closes the enlarged view again.
        main.findViewById<View>(R.id.image_big_zoom).performClick()
        idle(100)
        assertTrue(!shown(main.findViewById(R.id.big_image_container)))
    }
}
