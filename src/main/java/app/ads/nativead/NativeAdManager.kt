package app.ads.nativead

/** The native ad registry: nativead.NativeAdRegistry. */
typealias NativeAdManager = nativead.NativeAdRegistry
