package tracking

/** Same stage enum as stages.AppStage. */
typealias ScreenType = stages.AppStage
