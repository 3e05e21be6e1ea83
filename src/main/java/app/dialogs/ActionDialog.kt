package app.dialogs

/** The check-update dialog, as the settings dispatcher names it. */
typealias ActionDialog = UpgradeDialog
