// Stand-in for Google UMP ConsentRequestParameters: what a consent info update is asked with.
package com.google.android.ump

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {

    class Builder {
        private var debugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(settings: ConsentDebugSettings?): Builder = apply { debugSettings = settings }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(debugSettings)
    }
}
