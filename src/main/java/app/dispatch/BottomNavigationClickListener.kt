package app.dispatch

import android.view.View
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.bottom_navigation.BottomNavigation

/** A bottom-bar tab: selects it and opens its screen (AI powered, social media, photography guide, iconic photos). */
class BottomNavigationClickListener(private val bottomNavigation: BottomNavigation, private val tab: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomNavigation.selectedTab = tab
        val destination = when (tab) {
            0 -> R.id.aiPoweredFragment
            1 -> R.id.socialMediaGuideFragment
            2 -> R.id.photographyGuideFragment
            else -> R.id.iconicPhotoFragment
        }
        bottomNavigation.navController?.navigate(destination)
    }
}
