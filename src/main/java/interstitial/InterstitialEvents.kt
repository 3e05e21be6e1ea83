package interstitial

import ads.interstitial.AdEventSet

/** Show request of the app-open ad, sent on each process start until the start ad was dismissed. */
object StartEvent : AdEventSet("ad_loaded", "ad_error", "ad_displayed", "ad_dismissed", true)

/** Neither a load nor a requested show: shows a loaded ad without a result callback. */
object NoEvent : AdEventSet("ad_loaded", "ad_error", "ad_displayed", "ad_dismissed", true)

/** Show request whose [onResultCallback] gets true once the ad was dismissed, false when none was shown. */
open class ShowEvent(val onResultCallback: ((Boolean) -> Unit)?) :
    AdEventSet("ad_loaded", "ad_error", "ad_displayed", "ad_dismissed", true)

/** Show request from a menu click; logged as "menu_click". */
open class MenuEvent(val onResultCallback: ((Boolean) -> Unit)?) :
    AdEventSet("ad_loaded", "ad_error", "ad_displayed", "ad_dismissed", true)
