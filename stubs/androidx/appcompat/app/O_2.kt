// Stand-in for AppCompat's twilight state (TwilightManager.TwilightState) under an obfuscated name.
package androidx.appcompat.app

class O_2 {
    var isNight: Boolean = false
    var nextUpdate: Long = 0L
}
