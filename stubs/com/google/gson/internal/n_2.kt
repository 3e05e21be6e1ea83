// Stand-in for Gson's ObjectConstructor under an obfuscated name: k() makes a new instance.
package com.google.gson.internal

interface n_2 {
    fun k(): Any
}
