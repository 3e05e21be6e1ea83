package app.ads.nativead

/** The native ad slots: app.nativead.NativeType. */
typealias NativeAdType = app.nativead.NativeType
