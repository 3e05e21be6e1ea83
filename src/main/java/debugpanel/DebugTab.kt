package debugpanel

/** The lists of the debug panel, in the order of its tab buttons. */
enum class DebugTab { FIREBASE_EVENTS, FIREBASE_DEFAULTS, LOCAL_SAVED_CONFIG }
