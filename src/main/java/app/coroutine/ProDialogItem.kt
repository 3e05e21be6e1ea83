package app.coroutine

import items.Item

/** The PRO row of a dialog's item list. */
class ProDialogItem : Item()
