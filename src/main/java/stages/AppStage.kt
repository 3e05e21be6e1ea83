package stages

/** The app stages whose visits are counted across sessions (com.facebook.internal.x_2.L / J). */
enum class AppStage { SPLASH, ONBOARDING_START, ONBOARDING_FINISH, HOME, PAYWALL }
