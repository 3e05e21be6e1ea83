package debug

/** The same debug-panel row as debugpanel.DebugEntry. */
typealias DebugEntry = debugpanel.DebugEntry
