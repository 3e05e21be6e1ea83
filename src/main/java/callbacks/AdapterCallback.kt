package callbacks

/** The (kind, target, payload) click listener of the lists: app.paywall.ClickDispatcher. */
typealias AdapterCallback = app.paywall.ClickDispatcher
