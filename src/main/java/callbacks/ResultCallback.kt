package callbacks

/** Told how a dialog ended. */
typealias ResultCallback = (Any?) -> Any?
