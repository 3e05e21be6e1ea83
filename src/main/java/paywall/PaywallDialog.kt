package paywall

/**
 * The product-list paywall, as CartoonifyApp names it.
 */
typealias PaywallDialog = app.paywall.PaywallDialog
