package com.obverex.photoeditor.apps

import com.google.firebase.FirebaseApp

/**
 * Robolectric's stand-in for the app process (it picks up "Test" + the application class): each test gets a new
 * Application in the same JVM, so what a new process starts without is cleared here before the app starts (the
 * cached preference session and consent information), and Firebase's init provider, which a device runs before
 * the app, is run.
 */
class TestCartoonifyApp : CartoonifyApp() {
    override fun onCreate() {
        for ((holder, field) in listOf(app.preference.defaults.AppHolder::class.java to "session",
                com.google.android.ump.UserMessagingPlatform::class.java to "information")) {
            holder.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
