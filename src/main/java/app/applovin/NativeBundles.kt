package app.applovin

/** Every native loader started in this process, one [AppLovinNativeBundle] per load, in start order. */
object NativeBundles {
    @JvmField
    val bundles: MutableList<AppLovinNativeBundle> = java.util.concurrent.CopyOnWriteArrayList()
}
