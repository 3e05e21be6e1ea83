package callbacks

import android.support.v4.media.session.b_2
import app.hooks.Logger2
import com.facebook.appevents.i
import com.obverex.photoeditor.apps.ui.activities.MainActivity

/**
 * MainActivity's callbacks, one per kind: 0 consent updated (starts the ads), 1 and 2 result of
 * the notification-permission request (1 from the window focus, 2 from reaching home),
 * 3 connectivity change (reloads the shared interstitial when back online),
 * 4 state change of the main interstitial.
 */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.initAds()
            1, 2 -> {
                if (kind == 1) i.c = true
                i.d = value == true
            }
            3 -> if (value == true && b_2.a?.isReady() != true) b_2.b?.invoke()
            else -> Logger2.log("ADH_CommonMainActivity", "interstitial state: $value")
        }
    }
}
