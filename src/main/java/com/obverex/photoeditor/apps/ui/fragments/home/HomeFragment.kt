/*
 * Builds the home screen from three lists: the top row, the main feature sections and the search
 * results. It also wires the search box and the cartoonify card, and runs a one-time entrance
 * animation. onViewCreated clears the shared item lists before the load action runs and before the
 * adapters are built. A selected search result is handed to an activity-scoped action, and the
 * search UI is then reset. onDestroyView detaches the text listener and every adapter so the old
 * view stops pointing at them.
 */
package com.obverex.photoeditor.apps.ui.fragments.home

import android.os.Bundle
import android.view.View
import app.adapters.HomeAdapter
import app.adapters.HomeAdapter2 as HomeSectionAdapter
import app.dialogs.ClickDispatcher
import app.home.HomeAnimationTask
import app.home.HomeBindingInflater
import app.home.HomeFunctionAdapter
import app.home.HomeItemClickHandler
import app.home.HomeLoadItemsAction
import app.home.ButtonClickListener as SearchSelectionAction
import app.home.SearchTextWatcher
import app.lifecycle.ActivityTracker
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.ui.CallbackAdapter
import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.databinding.FragmentHomeBinding
import com.facebook.internal.x_2
import com.github.cyvirel.base.activities.CommonFragment

class HomeFragment : CommonFragment<FragmentHomeBinding>(HomeBindingInflater) {

    var topAdapter: HomeAdapter? = null
    var mainAdapter: HomeSectionAdapter? = null
    var searchAdapter: HomeAdapter? = null

    /**
     * The top adapter is given this list itself, while the main adapter is given a copy of
     * mainItems made when it is built.
     */
    val topItems = ArrayList<HomeItem>()
    val mainItems = ArrayList<HomeItem>()

    private var searchTextWatcher: SearchTextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomNavigation.setNavController(navController)

        // Clearing first means a recreated view does not add items on top of those from an earlier
        // view.
        topItems.clear()
        mainItems.clear()

        ActivityTracker.runWithContext(HomeLoadItemsAction(this, 0))

        topAdapter = HomeAdapter(
            topItems,
            HomeFunctionAdapter(this, 0)
        )
        binding.topRecyclerView.adapter = topAdapter
        binding.topRecyclerView.itemAnimator = null

        mainAdapter = HomeSectionAdapter(
            ArrayList(mainItems),
            HomeItemClickHandler(this, 0)
        )
        binding.recyclerView.adapter = mainAdapter
        binding.recyclerView.itemAnimator = null

        binding.nestedScrollView.post(HomeAnimationTask(this, 0))

        // Built with only a click handler and no starting items.
        searchAdapter = HomeAdapter(HomeFunctionAdapter(this, 1))
        binding.searchResultsRecyclerView.adapter = searchAdapter
        binding.searchResultsRecyclerView.itemAnimator = null

        val watcher = SearchTextWatcher(this, 0)
        searchTextWatcher = watcher
        binding.toolbarSearchEdittext.addTextChangedListener(watcher)

        // Unlike the settings rows, passes null where those pass an event string.
        x_2.b0(binding.cartoonifyCard, ClickDispatcher(this, 2), null)

        // Read with a default of false, so the animation runs on the first launch.
        val firstAnimationDone = AppHolder.get("first_animation_done", BooleanDefault(false), PreferenceType.DEFAULT) as Boolean

        // Checking savedInstanceState keeps a restored fragment, such as after rotation, from
        // starting hidden.
        if (!firstAnimationDone && savedInstanceState == null) {
            binding.cartoonifyCard.alpha = 0f
            binding.cartoonifyCard.scaleX = 0.8f
            binding.cartoonifyCard.scaleY = 0.8f


            binding.allFeaturesLayout.alpha = 0f
            binding.allFeaturesLayout.translationY = 30f

            // Saved before the animation tasks run, so the animation is not repeated even if they
            // never run.
            AppHolder.put(true, "first_animation_done")

            binding.cartoonifyCard.postDelayed(HomeAnimationTask(this, 1), 0)
            // Delays of 0 and 350 ms stagger the card and the feature layout that were hidden
            // above.
            binding.allFeaturesLayout.postDelayed(HomeAnimationTask(this, 2), 350)
        }

        binding.nestedScrollView.post(HomeAnimationTask(this, 0))
    }

    /**
     * Clearing the text and hiding the results closes the search view once a result is picked.
     */
    fun onHomeItemClicked(item: HomeItem) {
        ActivityTracker.runWithActivity(CallbackAdapter(8, SearchSelectionAction(this, item, 0)))
        binding.toolbarSearchEdittext.setText("")
        binding.searchResultsRecyclerView.visibility = View.GONE
    }

    /**
     * Ignores position and goes to the single-argument version.
     */
    private fun onHomeItemClicked(item: HomeItem, position: Int) {
        onHomeItemClicked(item)
    }

    /**
     * This cleanup runs before super.onDestroyView(), while binding is still used here.
     */
    override fun onDestroyView() {
        searchTextWatcher?.let { binding.toolbarSearchEdittext.removeTextChangedListener(it) }
        searchTextWatcher = null
        binding.searchResultsRecyclerView.adapter = null
        binding.recyclerView.adapter = null
        binding.topRecyclerView.adapter = null
        searchAdapter = null
        mainAdapter = null
        topAdapter = null
        super.onDestroyView()
    }

}
