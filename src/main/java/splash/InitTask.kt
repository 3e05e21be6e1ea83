/*
 * Lists the splash start-up tasks, each with three analytics event names built from one prefix
 * plus _started, _done and _failure.
 */
package splash

/** The splash start-up tasks, each with the analytics events of its phases. */
enum class InitTask(val startedEvent: String, val doneEvent: String, val failureEvent: String) {
    InitRemoteConfig("remote_config_init_started", "remote_config_init_done", "remote_config_init_failure"),
    InitConsent("consent_init_started", "consent_init_done", "consent_init_failure"),
    /**
     * Shares the consent prefix with InitConsent but says show instead of init, so its events stay
     * distinct.
     */
    ShowConsent("consent_show_started", "consent_show_done", "consent_show_failure"),
    InitAdjust("adjust_init_started", "adjust_init_done", "adjust_init_failure"),
    InitApplovin("applovin_init_started", "applovin_init_done", "applovin_init_failure"),
    InitIpQuality("ip_quality_init_started", "ip_quality_init_done", "ip_quality_init_failure")
}
