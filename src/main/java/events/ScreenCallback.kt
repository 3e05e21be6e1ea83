package events

import analytics.Analytics
import android.content.Context

/** Logs the screen-seen event of a guide screen: 1 iconic photos, 2 photography guide, 3 social media, 4 expansion-panel guide, 5 pager guide. */
class ScreenCallback(private val screen: Int) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val name = when (screen) {
            1 -> "iconic_photo"
            2 -> "photography_guide"
            3 -> "social_media_guide"
            4 -> "expansion_panel_guide"
            else -> "pager_guide"
        }
        Analytics.logEvent(context, "app_${name}_screen_seen")
    }
}
