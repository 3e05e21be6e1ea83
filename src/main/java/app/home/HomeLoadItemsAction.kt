/*
 * Either loads the home item lists into the home fragment and refreshes its adapters, or opens the
 * cartoonify module, depending on mode. Both paths return Unit.
 */
package app.home

import android.content.Context
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment
import collections.CollectionUtils
import lambdas.BindingFactory

class HomeLoadItemsAction(private val fragment: HomeFragment, private val mode: Int) : BindingFactory {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val context =  value as Context
                val homeFragment = fragment
                // New items are appended to the existing lists, not swapped in for them.
                homeFragment.topItems.addAll(HomeItems.getTopMenuItems(context))
                homeFragment.mainItems.addAll(HomeItems.getHomeItems(context))
                val topAdapter = homeFragment.topAdapter
                topAdapter?.notifyDataSetChanged()
                val mainAdapter = homeFragment.mainAdapter
                if (mainAdapter != null) {
                    // The main adapter gets its own copy of the items, and its downloading,
                    // progress and done state is cleared, so no per-position state from the old
                    // list stays attached to the new rows.
                    val itemsCopy = CollectionUtils.toMutableList(homeFragment.mainItems)
                    val items = mainAdapter.items
                    items.clear()
                    items.addAll(itemsCopy)
                    mainAdapter.downloadingItems.clear()
                    mainAdapter.progressMap.clear()
                    mainAdapter.doneItems.clear()
                    mainAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // The cast only checks the argument's type; the value itself does not affect what
                // happens.
                value as Boolean
                HomeItems.startModule(fragment.navController, MENU.CARTOONIFY)
            }
        }
        return Unit
    }
}
