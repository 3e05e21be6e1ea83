package callbacks

/** The same MainActivity callbacks as ActivityCallback. */
typealias ActivityAction = ActivityCallback
