package app.home

import com.obverex.photoeditor.apps.data.model.HomeItem
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.ui.fragments.home.HomeFragment

/**
 * Opens the screen or module of a home [item] once the interstitial gate has answered; the gate's
 * Boolean is not used. Kind 0 comes from the search and top menu, 1 from the feature grid.
 */
class ButtonClickListener(val fragment: HomeFragment, val item: HomeItem, val kind: Int) : (Any?) -> Any? {
    override fun invoke(shown: Any?): Any? {
        HomeItems.startModule(fragment.navController, item.menu)
        return Unit
    }
}
