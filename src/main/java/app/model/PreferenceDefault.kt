package app.model

/** The value a preference reads as when nothing is stored under its key; its type picks how it is read. */
open class PreferenceDefault(val value: Any?)
