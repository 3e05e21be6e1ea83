// Stand-in for AppLovin SdkInitializationConfiguration: SDK key, mediation provider, test devices.
package com.applovin.sdk

class AppLovinSdkInitializationConfiguration private constructor(
    val sdkKey: String,
    val mediationProvider: String?,
    val testDeviceAdvertisingIds: List<String>
) {
    class Builder internal constructor(private val sdkKey: String) {
        private var mediationProvider: String? = null
        private var testIds: List<String> = emptyList()

        fun setMediationProvider(provider: String?): Builder = apply { mediationProvider = provider }

        fun setTestDeviceAdvertisingIds(ids: List<String>): Builder = apply { testIds = ids }

        fun build() = AppLovinSdkInitializationConfiguration(sdkKey, mediationProvider, testIds)
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String): Builder = Builder(sdkKey)
    }
}

object AppLovinMediationProvider {
    const val MAX = "max"
}

object AppLovinPrivacySettings {
    var hasUserConsent = false
        private set

    @JvmStatic
    fun setHasUserConsent(consent: Boolean) {
        hasUserConsent = consent
    }
}

class AppLovinSdkSettings internal constructor() {
    private var userId: String? = null
    val userIdentifier: String? get() = userId

    fun setUserIdentifier(id: String?) {
        userId = id
    }

    var isVerboseLoggingEnabled = false

    fun setVerboseLogging(enabled: Boolean) {
        isVerboseLoggingEnabled = enabled
    }
}

class AppLovinSdkConfiguration internal constructor(val countryCode: String, val isTestModeEnabled: Boolean)
