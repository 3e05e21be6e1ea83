package nativeads

/** The native ad loaders of this process: nativead.NativeAdRegistry. */
typealias NativeAdRegistry = nativead.NativeAdRegistry
