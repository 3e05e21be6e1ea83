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

    /** The logging behaviours that are on (none unless turned on). */
    @JvmField
    val b: MutableSet<v_2> = HashSet()

    /** Whether [behavior] is logged. */
    @JvmStatic
    fun g(behavior: v_2): Boolean = synchronized(b) { behavior in b }
}
