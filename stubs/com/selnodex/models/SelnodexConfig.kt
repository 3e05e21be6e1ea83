// Stand-in for the Selnodex billing SDK: activation settings.
package com.selnodex.models

class SelnodexConfig private constructor(val apiKey: String, val customerUserId: String?) {

    class Builder(private val apiKey: String) {
        private var customerUserId: String? = null
        private var observerMode = false
        private var ipAddressCollectionDisabled = false
        private var adIdCollectionDisabled = false

        fun withObserverMode(value: Boolean) = apply { observerMode = value }
        fun withCustomerUserId(id: String?) = apply { customerUserId = id }
        fun withIpAddressCollectionDisabled(value: Boolean) = apply { ipAddressCollectionDisabled = value }
        fun withAdIdCollectionDisabled(value: Boolean) = apply { adIdCollectionDisabled = value }
        fun build() = SelnodexConfig(apiKey, customerUserId)
    }
}
