// Stand-in for the Facebook SDK's Logger under an obfuscated name: d maps strings to what replaces them in logs.
package com.facebook.internal

object r_2 {
    @JvmField
    val d: MutableMap<String, String> = HashMap()
}
