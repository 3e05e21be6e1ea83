package app.nativead

/** The native ad slots; each has its own AppLovin layout (applovin_native_120/180/banner). */
enum class NativeType { NATIVE_120, NATIVE_180, NATIVE_BANNER }
