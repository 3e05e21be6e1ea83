// Stand-in for the Facebook SDK's GraphRequest key-value serializer under an obfuscated name.
package com.facebook

interface p_2 {
    @Throws(Exception::class)
    fun a(key: String, value: String)
}
