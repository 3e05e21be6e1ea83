package app.ads

/** What an ad reports to the screen that shows it. */
sealed class AdState

/** The ad was shown. */
object AdShown : AdState()

/** The ad was clicked. */
object AdClicked : AdState()
