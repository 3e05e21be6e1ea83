package purchase

/** The paywall screen, as its back-press handler names it. */
typealias PurchaseScreen = app.selnodex.PaywallDialog
