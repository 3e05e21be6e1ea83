package ads

/** The native ad registry and its request (a container to fill), as the guide screens name them. */
typealias NativeAdLoader = nativead.NativeAdRegistry
typealias NativeAdRequest = nativead.NativeContainer
