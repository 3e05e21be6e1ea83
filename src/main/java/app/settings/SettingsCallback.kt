/*
 * Handles two settings-screen callbacks chosen by kind, casting the untyped argument to match and
 * always returning Unit.
 */
package app.settings

import android.content.Context
import app.analytics.Analytics
import app.paywall.ClickDispatcher
import app.views.hide
import app.views.show
import com.obverex.photoeditor.apps.databinding.FragmentSettingsAppBinding
import com.obverex.photoeditor.apps.ui.fragments.settings.SettingsFragment
import com.facebook.internal.x_2

class SettingsCallback(
    private val fragment: SettingsFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects a Context: it logs the screen view, shows the app's version name
                // and wires the share layout with a ClickDispatcher for this fragment and context.
                val context: Context = p1 as Context
                Analytics.logEvent(context, "app_settings_screen_seen")
                val binding = fragment.binding
                // Looks up the app's own package with flags 0; a null versionName shows as empty
                // text.
                binding.appSettingVersion.text = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName ?: ""
                x_2.b0(
                    binding.appSettingShareLayout,
                    ClickDispatcher(4, fragment, context),
                    "app_settings_share"
                )
            }

            else -> {
                // Shows or hides the ad choices entry
                val show = p1 as Boolean
                // Any kind other than 0 takes this path and casts the argument to Boolean.
                val binding = fragment.binding
                if (show) {
                    binding.appSettingAdChoicesLayout.show()
                } else {
                    binding.appSettingAdChoicesLayout.hide()
                }
            }
        }
        return Unit
    }
}
