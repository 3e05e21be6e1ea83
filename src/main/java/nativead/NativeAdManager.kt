package nativead

/** The native ad registry: NativeAdRegistry. */
typealias NativeAdManager = NativeAdRegistry
