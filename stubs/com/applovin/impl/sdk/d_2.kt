// Stand-in for the AppLovin SDK's file-cache internals under obfuscated names: a cached file's
// request (c_2), its events (a_2) and their listener (b_2); nothing is cached here.
package com.applovin.impl.sdk

import java.io.File

class d_2 {
    class a_2

    class c_2

    interface b_2 {
        fun a(event: a_2)
    }

    companion object {
        @JvmStatic fun b(cache: d_2, file: File, request: c_2, event: a_2) {}
    }
}
