package app.ads

/** Process-wide ad flags: [nativeAllowed] is false from an interstitial's display until a native slot skipped once. */
object AdFlags {
    @JvmField
    var nativeAllowed = true
}
