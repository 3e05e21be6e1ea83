package prefs

import app.model.PreferenceDefault

/** A preference default holding any value. */
class DefaultValue(value: Any?) : PreferenceDefault(value)
