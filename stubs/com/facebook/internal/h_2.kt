// Stand-in for the Facebook SDK's feature check callback under its obfuscated name: e tells whether a feature is on.
package com.facebook.internal

interface h_2 {
    fun e(enabled: Boolean)
}
