package app.selnodex

import app.hooks.Logger2
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAdidReadListener
import com.adjust.sdk.OnAttributionReadListener

/** Logs the Adjust device id read at the billing SDK's start. */
class AdidListener : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        Logger2.debug("ADH_SelnodexHelper", "Adjust adid: $adid")
    }
}

/** Logs the Adjust attribution read at the billing SDK's start. */
class AttributionListener : OnAttributionReadListener {
    override fun onAttributionRead(attribution: AdjustAttribution?) {
        Logger2.debug("ADH_SelnodexHelper", "Adjust attribution: network=${attribution?.network}, campaign=${attribution?.campaign}")
    }
}
