package app.session

/** Same stage enum as stages.AppStage. */
typealias SessionEvent = stages.AppStage
