package com.obverex.photoeditor.apps

import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeAdapter
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeContentTest {

    private fun current(main: MainActivity) = (main.supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun home(main: MainActivity) = current(main) as HomeFragment

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** The interstitial gate answers on the ads handler's own thread, then the app goes on. */
    private fun settle() = repeat(30) { idle(500); Thread.sleep(20) }

    private fun destination(main: MainActivity) = main.getNavController().currentDestination!!.id

    @Test
    fun searchShowsUpToThreeMatches_andATapOpensTheFeature() {
        val main = openMain()
        val search = main.findViewById<EditText>(R.id.toolbar_search_edittext)
        val results = main.findViewById<RecyclerView>(R.id.search_results_recycler_view)
        search.setText("  bLuR ")
        idle(100)
        val shown = (home(main).searchAdapter!!.data as List<*>).map { (it as HomeItem).title }
        val expected = home(main).mainItems.map { it.title }.filter { it.contains("blur", true) }.take(3)
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown)
        assertEquals(View.VISIBLE, results.visibility)
        search.setText("   ")
        idle(100)
        assertEquals(View.GONE, results.visibility)
        search.setText("no such tool")
        idle(100)
        assertEquals(View.GONE, results.visibility)

        search.setText(main.getString(R.string.home_item_ai_home))
        idle(100)
        tap(results, 0)
        assertEquals(R.id.homeAIFragment, destination(main))
        assertEquals("", search.text.toString())
    }

    @Test
    fun gridItemOpensItsScreen() {
        val main = openMain()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        tap(grid, home(main).mainAdapter!!.items.indexOfFirst { it.menu == MENU.AI_HOME })
        assertEquals(R.id.homeAIFragment, destination(main))
    }

    @Test
    fun aiPoweredItemOpensItsScreen() {
        val main = openMain()
        main.findViewById<View>(R.id.ai_powered_container).performClick()
        idle(1_000)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val items = (list.adapter as HomeAdapter).data as List<*>
        assertEquals(8, items.size)
        tap(list, items.indexOfFirst { (it as HomeItem).menu == MENU.AI_HOME })
        assertEquals(R.id.homeAIFragment, destination(main))
    }

    @Test
    fun guidesOpenTheirDetails() {
        val main = openMain()
        main.findViewById<View>(R.id.photography_guide_container).performClick()
        idle(1_000)
        main.findViewById<View>(R.id.phone).performClick()
        settle()
        assertEquals(R.id.pagerGuideFragment, destination(main))

        main.getNavController().popBackStack(R.id.homeFragment, false) // the tabs are on home
        idle(500)
        main.findViewById<View>(R.id.social_media_container).performClick()
        idle(1_000)
        tap(main.findViewById(R.id.apps), 0)
        assertEquals(R.id.expansionPanelGuideFragment, destination(main))

        main.getNavController().popBackStack(R.id.homeFragment, false) // the tabs are on home
        idle(500)
        main.findViewById<View>(R.id.iconic_photo_container).performClick()
        idle(1_000)
        tap(main.findViewById(R.id.places), 0)
        assertEquals(R.id.iconicPhotoDetailFragment, destination(main))
    }

    @Test
    fun photoEditorToolInstallFails_itemLeavesItsLoadingState() {
        val main = openMain()
        val adapter = home(main).mainAdapter!!
        val pos = adapter.items.indexOfFirst { it.menu == MENU.CROP }
        tap(main.findViewById(R.id.recycler_view), pos)
        assertFalse(pos in adapter.downloadingItems || pos in adapter.doneItems)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun debugBuildSimulatedInstallShowsProgress_thenOpensTheEditor() {
        val main = openMain()
        main.applicationInfo.flags = main.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val adapter = home(main).mainAdapter!!
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        val pos = adapter.items.indexOfFirst { it.menu == MENU.SPIRAL }
        grid.scrollToPosition(pos)
        idle(100)
        grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle(100)
        assertTrue(pos in adapter.downloadingItems)
        assertEquals(65, adapter.progressMap[pos])
        idle(5_000)
        settle()
        assertTrue(pos in adapter.doneItems && pos !in adapter.downloadingItems)
        val editor = generateSequence { shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className?.endsWith("PhotoEditorActivity") == true }
        assertEquals("edit", editor!!.getStringExtra("module_id"))
    }
}
