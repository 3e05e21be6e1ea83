package paywallui

/** The product paywall that the toolbar's PRO button shows: one row per product. */
typealias PaywallDialog = app.paywall.PaywallDialog
