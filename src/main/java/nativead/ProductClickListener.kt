package nativead

/** The native ad slot type: app.nativead.NativeType. */
typealias ProductClickListener = app.nativead.NativeType
