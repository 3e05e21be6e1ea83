package callbacks

/** Interstitial-then-continue wrapper: app.ui.CallbackAdapter. */
typealias CallbackWrapper = app.ui.CallbackAdapter
