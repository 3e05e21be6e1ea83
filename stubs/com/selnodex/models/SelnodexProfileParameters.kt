// Stand-in for the Selnodex billing SDK: profile attributes to update.
package com.selnodex.models

class SelnodexProfileParameters private constructor(val customAttributes: Map<String, Any>) {

    class Builder {
        private val attributes = LinkedHashMap<String, Any>()

        fun withCustomAttribute(key: String, value: String) = apply { attributes[key] = value }
        fun build() = SelnodexProfileParameters(attributes.toMap())
    }
}
