package app.sequence

/** A no-argument callback (the sound button of onboarding page two). */
typealias Listener = () -> Unit
