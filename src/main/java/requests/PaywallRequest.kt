package requests

/** The paywall dialog a show request opens. */
typealias PaywallRequest = app.selnodex.ProductPaywallDialog
