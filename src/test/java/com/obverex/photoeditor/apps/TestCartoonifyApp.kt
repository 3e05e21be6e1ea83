package com.obverex.photoeditor.apps


/**
 * Robolectric's stand-in for the app process (it picks up "Test" + the application class): each test gets a new
 * Application in the same JVM, so what a new process starts without is cleared here before the app starts: the
 * cached preference session and consent information.
 */
class TestCartoonifyApp : CartoonifyApp() {
    override fun onCreate() {
        for ((holder, field) in listOf(app.preference.defaults.AppHolder::class.java to "session",
                com.google.android.ump.UserMessagingPlatform::class.java to "information")) {
            holder.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
    }
}
