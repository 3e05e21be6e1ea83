package app.splash

/** Where the paywall is first loaded. */
enum class PaywallLoadType { ONBOARDING }
