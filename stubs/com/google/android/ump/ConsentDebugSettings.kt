// Stand-in for Google UMP ConsentDebugSettings: the debug geography a consent request asks for.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(val debugGeography: Int) {

    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
        const val DEBUG_GEOGRAPHY_NOT_EEA = 2
    }

    class Builder(context: Context?) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED

        fun setDebugGeography(geography: Int): Builder = apply { this.geography = geography }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(geography)
    }
}
