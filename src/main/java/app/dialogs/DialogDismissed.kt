package app.dialogs

/** The result a dialog reports when it was closed without a choice. */
object DialogDismissed
