/*
 * Gives the dialogs package app.dialogs' rating dialog under the same name.
 */
package dialogs

typealias RateDialog = app.dialogs.RateDialog
