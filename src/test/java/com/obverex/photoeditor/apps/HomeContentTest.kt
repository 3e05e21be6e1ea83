/*
 * Exercises Main's home screen: search, the feature grid, the AI-powered list, on-demand installs
 * of the photo editor module, and the first-run intro. Tests open Main from the launcher and tap
 * rows by scrolling to them and then settling. They then read the nav controller's destination or
 * the started intents. Install tests follow HomeAdapter's downloadingItems, progressMap and
 * doneItems as looper time passes. editorStarted looks through started intents for
 * PhotoEditorActivity.
 */
package com.obverex.photoeditor.apps

import android.app.Activity
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.install.InstallException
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeContentTest {

    /**
     * Returns the fragment currently shown in Main's nav host. The !! fails if none is primary.
     */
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

    /** A new process (no module installed yet), then Main from the launcher. */
    private fun openHome(): MainActivity {
        I8.n_2.a_4 = null
        return openMainFromLauncher()
    }

    /**
     * Pops started intents until one's class name ends in PhotoEditorActivity or none are left.
     * Each call removes what it reads, so a second call sees only later starts.
     */
    private fun editorStarted(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }
        .firstOrNull { it.component?.className?.endsWith("PhotoEditorActivity") == true }

    @Test
    fun searchShowsUpToThreeMatches_andATapOpensTheFeature() {
        val main = openHome()
        val search = main.findViewById<EditText>(R.id.toolbar_search_edittext)
        val results = main.findViewById<RecyclerView>(R.id.search_results_recycler_view)
        // The query is padded and in mixed case. The expected list is the first three main items
        // whose title contains blur, ignoring case.
        search.setText("  bLuR ")
        idle(100)
        val shown = (home(main).searchAdapter!!.data as List<*>).map { (it as HomeItem).title }
        val expected = home(main).mainItems.map { it.title }.filter { it.contains("blur", true) }.take(3)
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown)
        assertEquals(View.VISIBLE, results.visibility)
        // Blank input and a query with no match both hide the results list.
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
        // Opening a result also clears the search text.
        assertEquals("", search.text.toString())
    }

    @Test
    fun gridItemOpensItsScreen() {
        val main = openHome()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        // indexOfFirst gives -1 when no item has AI_HOME, and tap then fails on the missing
        // holder.
        tap(grid, home(main).mainAdapter!!.items.indexOfFirst { it.menu == MENU.AI_HOME })
        assertEquals(R.id.homeAIFragment, destination(main))
    }

    @Test
    fun aiPoweredItemOpensItsScreen() {
        val main = openHome()
        main.findViewById<View>(R.id.ai_powered_container).performClick()
        idle(1_000)
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val items = (list.adapter as HomeAdapter).data as List<*>
        // The AI-powered tab is expected to list eight items.
        assertEquals(8, items.size)
        tap(list, items.indexOfFirst { (it as HomeItem).menu == MENU.AI_HOME })
        assertEquals(R.id.homeAIFragment, destination(main))
    }

    @Test
    fun photoEditorToolInstallsWithProgress_thenOpensTheEditor() {
        val main = openHome()
        val adapter = home(main).mainAdapter!!
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        val pos = adapter.items.indexOfFirst { it.menu == MENU.FIT }
        grid.scrollToPosition(pos)
        idle(100)
        grid.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle(100)
        // Right after the tap the item is downloading. At 600 ms its progress reads 50, and about
        // a second later it has moved to doneItems.
        assertTrue(pos in adapter.downloadingItems)
        idle(600)
        assertEquals(50, adapter.progressMap[pos])
        idle(1_000)
        assertTrue(pos in adapter.doneItems && pos !in adapter.downloadingItems)
        assertEquals(main.getString(R.string.feature_ready_let_s_continue_creating), ShadowToast.getTextOfLatestToast())
        // The first install only makes the module ready and shows the toast; no editor is started
        // yet.
        assertNull(editorStarted(main))

        tap(grid, adapter.items.indexOfFirst { it.menu == MENU.CROP }) // the module is installed now: the editor opens
        val intent = editorStarted(main)!!
        assertEquals("edit", intent.getStringExtra("module_id"))
        // The editor is built from the intent's own class name. Its content's first child must be
        // a TextView naming the tool.
        val editor = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertTrue(((editor.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as TextView).text.contains("tool: edit"))
    }

    @Test
    fun photoEditorModuleUnavailable_itemLeavesItsLoadingState() {
        val main = openHome()
        // Removing the editor activity from the package manager leaves the module unavailable for
        // this run.
        shadowOf(main.packageManager).removeActivity(ComponentName(main, "${main.packageName}.dynamicfeature.activity.PhotoEditorActivity"))
        val adapter = home(main).mainAdapter!!
        val pos = adapter.items.indexOfFirst { it.menu == MENU.CROP }
        tap(main.findViewById(R.id.recycler_view), pos)
        assertFalse(pos in adapter.downloadingItems || pos in adapter.doneItems)
        // The failure's message reaches the user as a toast, and the item is in neither
        // downloadingItems nor doneItems.
        assertEquals(InstallException(-2).localizedMessage, ShadowToast.getTextOfLatestToast())
        assertNull(editorStarted(main))
    }

    @Test
    fun firstRunIntroPlaysOnce() {
        val main = openMainFromLauncher()
        // The card and the features start hidden for the intro (its animators wait for frames, which this host pauses).
        assertEquals(0f, main.findViewById<View>(R.id.cartoonify_card).alpha)
        assertEquals(30f, main.findViewById<View>(R.id.all_features_layout).translationY)
        // A second Main in the same test finds the intro already played, so its views start at
        // their final values.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(1f, again.findViewById<View>(R.id.cartoonify_card).alpha) // no second intro
        assertEquals(0f, again.findViewById<View>(R.id.all_features_layout).translationY)
    }

    @Test
    fun debugBuildSimulatedInstallShowsProgress_thenOpensTheEditor() {
        val main = openHome()
        // Marking the running app debuggable makes the tapped item report progress 65 at once.
        // Here completion needs the 5 s idle plus settle before the editor starts.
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
        assertEquals("edit", editorStarted(main)!!.getStringExtra("module_id"))
    }
}
