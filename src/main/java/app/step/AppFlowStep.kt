package app.step

/** Same stage enum as stages.AppStage. */
typealias AppFlowStep = stages.AppStage
