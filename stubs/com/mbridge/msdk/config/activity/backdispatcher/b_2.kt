// Stand-in for the Mintegral back-press dispatcher callback under its obfuscated name.
package com.mbridge.msdk.config.activity.backdispatcher

interface b_2 {
    fun a()
}
