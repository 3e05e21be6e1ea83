// Stand-in for the Facebook SDK's settings holder under its obfuscated name: the application
// context (a) and the Facebook app id (b), which this app doesn't configure.
package com.facebook

import android.app.Application
import android.content.Context

object k_2 {
    @JvmStatic
    fun a(): Context = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun b(): String = ""
}
