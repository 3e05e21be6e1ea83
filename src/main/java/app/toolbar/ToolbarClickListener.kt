package app.toolbar

import android.view.View
import app.core.TaggedHolder
import app.dialogs.SecurityTipsBindingInflater
import app.dialogs.SecurityTipsDialog
import app.hooks.NavigationHelper
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.HomeItems
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import androidx.navigation.NavController

class ToolbarClickListener (val host: TaggedHolder, val actionIndex: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        // Any index other than 0 to 2 opens settings. Index 2 needs valueA to be a MainActivity;
        // the others need valueB to be a NavController.
        when (actionIndex) {
            0 -> (host.valueB as NavController).navigateUp()
            1 -> HomeItems.startModule(host.valueB as NavController, MENU.CARTOONIFY)
            2 -> SecurityTipsDialog(host.valueA as MainActivity, SecurityTipsBindingInflater.INSTANCE, null, 4, null).show()
            else -> NavigationHelper.navigate(host.valueB as NavController, R.id.settingsFragment)
        }
    }
}
