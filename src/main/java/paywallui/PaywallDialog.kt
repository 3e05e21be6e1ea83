package paywallui

/** The product paywall request that PaywallDialogHelper shows. */
typealias PaywallDialog = app.selnodex.ProductPaywallDialog
