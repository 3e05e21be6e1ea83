package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentSettingsAppBinding

internal object SettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsAppBinding {
    /** The inflate function itself, as SettingsFragment hands it to its base. */
    val inflater get() = this

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentSettingsAppBinding {
        // Passes the inflater, parent and attach flag through unchanged; with p3 true the root is
        // attached to p2.
        return FragmentSettingsAppBinding.inflate(p1, p2, p3)
    }
}
