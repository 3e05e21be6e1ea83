// Stand-in for the Gson instance under its obfuscated name: field j is its strictness, j(x) is toJson, d(type, json) is fromJson.
package com.google.gson

class j_2 {
    @JvmField var j: Strictness? = null

    private fun gson(): Gson = GsonBuilder().apply { j?.let { setStrictness(it) } }.create()

    fun j(src: Any?): String = gson().toJson(src)

    fun d(type: Class<*>, json: String?): Any? = gson().fromJson(json, type)
}
