package com.unity3d.ads.core.data.datasource

/** Hands an app set id lookup result to the waiting handler: true when an id came back. */
object AndroidAppSetIdDataSource {
    @JvmStatic
    fun a(handler: (Boolean) -> Any?, result: Any?) {
        handler(result != null)
    }
}
