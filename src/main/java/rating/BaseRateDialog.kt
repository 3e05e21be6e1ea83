package rating

/**
 * The rating dialog with its store hand-off, as app.dialogs.RateDialog names its base.
 */
typealias BaseRateDialog = app.ratedialog.RateDialog
