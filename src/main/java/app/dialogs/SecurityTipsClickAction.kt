package app.dialogs

/** The security tips dialog's button listener: DismissListener. */
typealias SecurityTipsClickAction = DismissListener
