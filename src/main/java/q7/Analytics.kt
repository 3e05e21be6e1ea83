package q7

/** The same event logger as analytics.Analytics. */
typealias Analytics = analytics.Analytics
