package nativeads

/** The native ad registry: nativead.NativeAdRegistry. */
typealias NativeAdLoader = nativead.NativeAdRegistry
