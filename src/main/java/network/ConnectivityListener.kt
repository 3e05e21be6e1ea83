package network

import app.hooks.Logger2
import app.splash.AdsConfig

/** Connectivity listener of the main screen: logs each change with the ads configuration in force. */
class ConnectivityListener(private val config: AdsConfig, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(connected: Any?): Any? {
        Logger2.log("ADH_Network", "connected=$connected (consent: ${config.consentType}, kind $kind)")
        return Unit
    }
}
