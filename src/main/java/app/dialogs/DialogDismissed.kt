package app.dialogs

/** The result a dialog reports once the rewarded ad it showed has closed: the reward retry. */
typealias DialogDismissed = RetryCallbackType
