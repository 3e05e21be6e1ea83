package com.obverex.photoeditor.apps

import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile

/** Test-only: hands the billing stand-in a profile with the app's access level active (a paid user). */
object PremiumTestSupport {
    fun setPaid(paid: Boolean) {
        val key = app.selnodex.SelnodexManager.viewConfig!!.accessLevelKey
        Selnodex.profile = SelnodexProfile("test-user", mapOf(key to SelnodexProfile.AccessLevel(key, paid)))
    }
}
