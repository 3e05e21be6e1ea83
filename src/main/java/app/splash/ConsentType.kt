package app.splash

/** Where the consent form is asked for: on the splash screen or on reaching home. */
enum class ConsentType { SPLASH, HOME }
