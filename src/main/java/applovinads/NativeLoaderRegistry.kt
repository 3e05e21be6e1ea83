package applovinads

import app.applovin.AppLovinNativeBundle
import app.applovin.NativeBundles

/** The native loaders started in this process: the same list as NativeBundles.bundles. */
object NativeLoaderRegistry {
    @JvmStatic
    val loaders: MutableList<AppLovinNativeBundle>
        get() = NativeBundles.bundles
}
