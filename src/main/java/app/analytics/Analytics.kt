package app.analytics

/** The same event logger as analytics.Analytics. */
typealias Analytics = analytics.Analytics
