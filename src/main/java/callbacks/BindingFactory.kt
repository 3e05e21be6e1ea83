package callbacks

/** One-argument callback: Kotlin's Function1, as app.callback.BindingFactory. */
typealias BindingFactory = (Any?) -> Any?
