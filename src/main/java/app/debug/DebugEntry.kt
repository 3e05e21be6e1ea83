package app.debug

/** The debug panel's row and its view holder, as the click dispatcher names them. */
typealias DebugEntry = debugpanel.DebugEntry
typealias DebugViewHolder = debugpanel.DebugAdapter.Holder
