// Stand-in for the Facebook SDK's token-refresh request info under an obfuscated name: f() the grant type, n() the graph path.
package com.facebook

interface d_2 {
    fun f(): String
    fun n(): String
}
