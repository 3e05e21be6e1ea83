package debugpanel

import android.widget.CompoundButton
import app.preference.defaults.AppHolder
import app.premium.PremiumState

/**
 * Stores a debug switch: 1 ads_real_id_testing, 2 enable_log_file_debug. Kind 0 (debug premium)
 * grants nothing: premium comes from a purchase only, so the switch goes back to the real state.
 */
class CheckChangeListener(val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> if (isChecked != PremiumState.isPremium()) buttonView?.isChecked = PremiumState.isPremium()
            1 -> AppHolder.put(isChecked, "ads_real_id_testing")
            else -> AppHolder.put(isChecked, "enable_log_file_debug")
        }
    }
}
